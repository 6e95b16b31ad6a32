/*
 * Shows the current procedure's sample settings read-only: pan numbers and masses for samples A to
 * C, the reference pan, the pan type, and the sample names and operator. Opening the page fills
 * the form and then subscribes the page to two instrument status messages. Each notification
 * reaches update, which queues updateForm on the Swing event thread. updateForm blanks every value
 * label, asks the instrument for the procedure, fills the pan and mass fields from it, and then
 * chains readPreamble to fill the names and operator from a preamble file. aboutToRemove detaches
 * and closes both subscriptions.
 */
package SelleVia;

import FendaDex.IMercuryAction;
import FendaDex.IMercuryActionDelegate;
import FendaDex.IMercuryApp;
import FendaDex.IMercuryInstrument;
import FendaDex.MercuryBasePage;
import FendaDex.MercuryPageRoleEnum;
import FendaDex.MercuryPanType;
import FendaDex.MercuryRequestId;
import FendaDex.MercuryStatusMessage;

import java.awt.Dimension;
import java.util.Observable;
import java.util.ResourceBundle;

/**
 * Between aboutToOpen and aboutToRemove, the instance holds its two status subscriptions in
 * _status and _procedureStatusChanged.
 */
public class SelleViaMSampleInfoPage extends MercuryBasePage {

    /**
     * initComponents must run before the title and scrollbar lines, because it creates
     * jScrollPane1; reversing the order would throw NullPointerException.
     */
    public SelleViaMSampleInfoPage(IMercuryApp app) {
        super(app, MercuryPageRoleEnum.SampleInfoPage);
        initComponents();

        // The title comes from the app's localized lookup, while the row captions come from the
        // resource bundle read in initComponents.
        setTitle(getApp().getLocalizedStringForKey("Sample"));

        // Widens the vertical scroll bar to 80 pixels; JScrollPane's layout uses only the
        // preferred width of a vertical bar, so the 0 height does not matter.
        jScrollPane1.getVerticalScrollBar().setPreferredSize(new Dimension(80, 0));
    }

    @Override
    public void aboutToOpen() {
        // The first fill does not wait for any notification; the observers are registered only
        // after it has run.
        updateForm();
        // A new pair of status objects is created on each open, and aboutToRemove closes whichever
        // pair the fields hold at that point.
        _status = new MercuryModifyProcedureChangedStatus(getApp().instrument());
        _status.addObserver(this);
        _procedureStatusChanged = new MercuryProcedureStatusChangedStatus(getApp().instrument());
        _procedureStatusChanged.addObserver(this);
    }

    @Override
    public void aboutToRemove() {
        // The null checks cover removal of a page that was never opened, when both fields are
        // still null.
        if (_status != null) {
            // Observer removal comes first, so this page stops receiving notifications before the
            // status object is closed.
            _status.deleteObserver(this);
            _status.close();
        }
        if (_procedureStatusChanged != null) {
            _procedureStatusChanged.deleteObserver(this);
            _procedureStatusChanged.close();
        }
    }

    /**
     * Builds a fixed 1280x800 page with AbsoluteLayout. A white panel holds one row per item, with
     * caption labels at x=250 and value labels at x=650 (360 wide), rows split by 780-wide
     * separators, and all text in 24-point Tahoma. The panel becomes the viewport of jScrollPane1,
     * which is the page's only child.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        _sampleANameLabel = new javax.swing.JLabel();
        _sampleAName = new javax.swing.JLabel();
        jSeparator5 = new javax.swing.JSeparator();
        _sampleAPanLabel = new javax.swing.JLabel();
        _sampleAMassLabel = new javax.swing.JLabel();
        _sampleAPan = new javax.swing.JLabel();
        _sampleAMass = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        _sampleBNameLabel = new javax.swing.JLabel();
        _sampleBName = new javax.swing.JLabel();
        jSeparator7 = new javax.swing.JSeparator();
        _sampleBPanLabel = new javax.swing.JLabel();
        _sampleBMassLabel = new javax.swing.JLabel();
        _sampleBPan = new javax.swing.JLabel();
        _sampleBMass = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        _sampleCNameLabel = new javax.swing.JLabel();
        _sampleCName = new javax.swing.JLabel();
        jSeparator8 = new javax.swing.JSeparator();
        _sampleCPanLabel = new javax.swing.JLabel();
        _sampleCMassLabel = new javax.swing.JLabel();
        _sampleCPan = new javax.swing.JLabel();
        _sampleCMass = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        _referencePanLabel = new javax.swing.JLabel();
        _referencePan = new javax.swing.JLabel();
        jSeparator4 = new javax.swing.JSeparator();
        _panTypeLabel = new javax.swing.JLabel();
        _panType = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        _operatorLabel = new javax.swing.JLabel();
        _operator = new javax.swing.JLabel();
        jSeparator9 = new javax.swing.JSeparator();
        _unitsLabelA = new javax.swing.JLabel();
        _unitsLabelB = new javax.swing.JLabel();
        _unitsLabelC = new javax.swing.JLabel();

        setMaximumSize(new java.awt.Dimension(1280, 800));
        setMinimumSize(new java.awt.Dimension(1280, 800));
        setPreferredSize(new java.awt.Dimension(1280, 800));
        setRequestFocusEnabled(false);
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());


        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        _sampleANameLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        // Captions come from the resources/MercuryStringResourceEx bundle for the default locale.
        // getBundle throws MissingResourceException if the bundle is absent, and getString does
        // the same for a missing key, so every caption key used below must exist.
        ResourceBundle bundle = ResourceBundle.getBundle("resources/MercuryStringResourceEx");

        _sampleANameLabel.setText(bundle.getString("SampleAName"));

        jPanel1.add(_sampleANameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 10, 360, -1));

        _sampleAName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        // Texts given to value labels here are only initial contents; updateForm clears each of
        // them when the page opens. The three mg unit labels are never cleared.
        _sampleAName.setText("0.00");
        jPanel1.add(_sampleAName, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 10, 360, -1));

        jSeparator5.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, 780, 20));

        _sampleAPanLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleAPanLabel.setText(bundle.getString("SampleAPan"));
        jPanel1.add(_sampleAPanLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 360, -1));

        _sampleAMassLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleAMassLabel.setText(bundle.getString("SampleAMass"));
        jPanel1.add(_sampleAMassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 110, 360, -1));

        _sampleAPan.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleAPan.setText("0.00");
        jPanel1.add(_sampleAPan, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 70, 360, -1));

        _sampleAMass.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleAMass.setText("777.77");
        // Mass labels are only 90 wide (x 650 to 740), so the mg unit label at x=760 sits 20
        // pixels to the right on the same row.
        jPanel1.add(_sampleAMass, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 110, 90, -1));

        jSeparator6.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 160, 780, 20));

        _sampleBNameLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleBNameLabel.setText(bundle.getString("SampleBName"));
        jPanel1.add(_sampleBNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 180, 360, -1));

        _sampleBName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleBName.setText("0.00");
        jPanel1.add(_sampleBName, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 180, 360, -1));

        jSeparator7.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 220, 780, 20));

        _sampleBPanLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleBPanLabel.setText(bundle.getString("SampleBPan"));
        jPanel1.add(_sampleBPanLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 240, 360, -1));

        _sampleBMassLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleBMassLabel.setText(bundle.getString("SampleBMass"));
        jPanel1.add(_sampleBMassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 280, 360, -1));

        _sampleBPan.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleBPan.setText("0.00");
        jPanel1.add(_sampleBPan, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 240, 360, -1));

        _sampleBMass.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleBMass.setText("777.77");
        jPanel1.add(_sampleBMass, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 280, 90, -1));

        jSeparator2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 330, 780, 20));

        _sampleCNameLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleCNameLabel.setText(bundle.getString("SampleCName"));
        jPanel1.add(_sampleCNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 350, 360, -1));

        _sampleCName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleCName.setText("0.00");
        jPanel1.add(_sampleCName, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 350, 360, -1));

        jSeparator8.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 390, 780, 20));

        _sampleCPanLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleCPanLabel.setText(bundle.getString("SampleCPan"));
        jPanel1.add(_sampleCPanLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 410, 360, -1));

        _sampleCMassLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleCMassLabel.setText(bundle.getString("SampleCMass"));
        jPanel1.add(_sampleCMassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 450, 360, -1));
        // Only the sample C mass caption gets an explicit accessible name, set to the same text as
        // its caption.
        _sampleCMassLabel.getAccessibleContext().setAccessibleName(bundle.getString("SampleCMass"));


        _sampleCPan.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleCPan.setText("0.00");
        jPanel1.add(_sampleCPan, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 410, 360, -1));

        _sampleCMass.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _sampleCMass.setText("777.77");
        jPanel1.add(_sampleCMass, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 450, 90, -1));

        jSeparator3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 500, 780, 20));

        _referencePanLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _referencePanLabel.setText(bundle.getString("ReferencePan"));
        jPanel1.add(_referencePanLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 520, 360, -1));

        _referencePan.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _referencePan.setText("0.00");
        jPanel1.add(_referencePan, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 520, 360, -1));

        jSeparator4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 570, 780, 20));

        _panTypeLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _panTypeLabel.setText(bundle.getString("PanType"));
        jPanel1.add(_panTypeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 590, 360, -1));

        _panType.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _panType.setText("A PAN TYPE");
        jPanel1.add(_panType, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 590, 360, -1));

        jSeparator1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 640, 780, 20));

        _operatorLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _operatorLabel.setText(bundle.getString("Operator"));
        jPanel1.add(_operatorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 660, 360, -1));

        _operator.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _operator.setText("AN OPERATOR");
        jPanel1.add(_operator, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 660, 360, -1));

        jSeparator9.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        jPanel1.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 710, 780, 20));

        _unitsLabelA.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _unitsLabelA.setText("mg");
        // Width and height of -1 let the unit label take its preferred size.
        jPanel1.add(_unitsLabelA, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 110, -1, -1));

        _unitsLabelB.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _unitsLabelB.setText("mg");
        jPanel1.add(_unitsLabelB, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 280, -1, -1));

        _unitsLabelC.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24)); // NOI18N
        _unitsLabelC.setText("mg");
        jPanel1.add(_unitsLabelC, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 450, -1, -1));

        jScrollPane1.setViewportView(jPanel1);

        // The panel content reaches y=730 (last separator at 710, plus its height of 20), while
        // the scroll pane is 490 tall, so the lower rows are reached by scrolling.
        add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1280, 490));
    }

    /**
     * Called from aboutToOpen and, through update, on the event thread. Blanking every value first
     * means a null procedure, or a preamble read that fails, leaves those fields empty rather than
     * showing values from an earlier fill.
     */
    void updateForm() {
        _sampleAName.setText("");
        _sampleAPan.setText("");
        _sampleAMass.setText("");
        _sampleBName.setText("");
        _sampleBPan.setText("");
        _sampleBMass.setText("");
        _sampleCName.setText("");
        _sampleCPan.setText("");
        _sampleCMass.setText("");
        _referencePan.setText("");
        _panType.setText("");
        _operator.setText("");

        // The labels are filled only inside the delegate's complete callback; nothing after this
        // call touches them.
        instrument().cortex().procedure(new IMercuryActionDelegate() {

            @Override
            public void complete(Object context) {
                // context must be a SelleViaMProcedure or null; any other type throws
                // ClassCastException here.
                SelleViaMProcedure procedure = (SelleViaMProcedure) context;

                // With no procedure, every field stays blank, and readPreamble is not run, so the
                // names and operator stay blank too.
                if (procedure == null) {
                    return;
                }
                // An unused sample keeps empty pan and mass fields. Example: pan 3 with size 5.5f
                // shows "3" and "5.5"; Float.toString renders 5.0f as "5.0".
                if (procedure.useSampleA()) {
                    _sampleAPan.setText(Integer.toString(procedure.sampleAPanNumber()));
                    _sampleAMass.setText(Float.toString(procedure.sampleASize()));
                }
                if (procedure.useSampleB()) {
                    _sampleBPan.setText(Integer.toString(procedure.sampleBPanNumber()));
                    _sampleBMass.setText(Float.toString(procedure.sampleBSize()));
                }
                if (procedure.useSampleC()) {
                    _sampleCPan.setText(Integer.toString(procedure.sampleCPanNumber()));
                    _sampleCMass.setText(Float.toString(procedure.sampleCSize()));
                }
                // The reference pan is written whenever a procedure exists, with no use flag
                // checked.
                _referencePan.setText(Integer.toString(procedure.referencePanNumber()));
                // The int code is mapped to a MercuryPanType once for the null test and again for
                // the text; a null description shows "Not Available".
                if (MercuryPanType.intToPanType(procedure.panTypeAsInt()).getDescription() != null) {
                    _panType.setText(MercuryPanType.intToPanType(procedure.panTypeAsInt()).getDescription());
                } else {
                    _panType.setText("Not Available");
                }

                // Chaining the preamble read here means the names and operator are requested only
                // after a non-null procedure has been shown.
                readPreamble();
            }
        });
    }

    /**
     * Each call reads into a fresh SelleViaPreambleJsonFile, whose getters are read in the
     * callback; it is final so the anonymous class can capture it. Only a true result writes the
     * labels; otherwise the names and operator stay as updateForm blanked them.
     */
    private void readPreamble() {
        final SelleViaPreambleJsonFile preamble = new SelleViaPreambleJsonFile();
        getApp().instrument().cortex().readFile(preamble, new IMercuryAction<Boolean>() {
            @Override
            public void action(Boolean result) {
                if (result) {
                    _sampleAName.setText(preamble.SampleAName());
                    _sampleBName.setText(preamble.SampleBName());
                    _sampleCName.setText(preamble.SampleCName());
                    _operator.setText(preamble.Operator());
                }
            }
        });
    }

    /**
     * Called by the observed status objects. While a refresh is queued, further notifications
     * return at once, and the queued updateForm re-reads the procedure, so a burst of
     * notifications yields one refresh.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (_updateInProgress) {
            return;
        }
        _updateInProgress = true;
        // invokeLater moves the refresh onto the Swing event thread, since update may be called
        // from another thread and Swing labels are meant to be changed on that thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    updateForm();
                } finally {
                    _updateInProgress = false;
                }
            }
        });
    }

    /**
     * Value labels (names without Label) are written by updateForm and readPreamble; the ...Label
     * fields keep fixed captions.
     */
    private javax.swing.JLabel _operator;
    private javax.swing.JLabel _operatorLabel;
    private javax.swing.JLabel _panType;
    private javax.swing.JLabel _panTypeLabel;
    private javax.swing.JLabel _referencePan;
    private javax.swing.JLabel _referencePanLabel;
    private javax.swing.JLabel _sampleAMass;
    private javax.swing.JLabel _sampleAMassLabel;
    private javax.swing.JLabel _sampleAName;
    private javax.swing.JLabel _sampleANameLabel;
    private javax.swing.JLabel _sampleAPan;
    private javax.swing.JLabel _sampleAPanLabel;
    private javax.swing.JLabel _sampleBMass;
    private javax.swing.JLabel _sampleBMassLabel;
    private javax.swing.JLabel _sampleBName;
    private javax.swing.JLabel _sampleBNameLabel;
    private javax.swing.JLabel _sampleBPan;
    private javax.swing.JLabel _sampleBPanLabel;
    private javax.swing.JLabel _sampleCMass;
    private javax.swing.JLabel _sampleCMassLabel;
    private javax.swing.JLabel _sampleCName;
    private javax.swing.JLabel _sampleCNameLabel;
    private javax.swing.JLabel _sampleCPan;
    private javax.swing.JLabel _sampleCPanLabel;
    private javax.swing.JLabel _unitsLabelA;
    private javax.swing.JLabel _unitsLabelB;
    private javax.swing.JLabel _unitsLabelC;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;

    final Object lock = new Object();
    /**
     * volatile because update tests and sets it on the notifying thread, while the queued task
     * clears it on the event thread.
     */
    volatile boolean _updateInProgress = false;
    /**
     * Null until the first aboutToOpen; closed in aboutToRemove.
     */
    MercuryModifyProcedureChangedStatus _status;
    MercuryProcedureStatusChangedStatus _procedureStatusChanged;

    /**
     * Subscription to the ModifyProcedureChangedStatus request; the page observes it only to
     * trigger update.
     */
    private class MercuryModifyProcedureChangedStatus extends MercuryStatusMessage {

        public MercuryModifyProcedureChangedStatus(IMercuryInstrument instrument) {
            super(instrument, MercuryRequestId.ModifyProcedureChangedStatus);
        }
    }

    /**
     * Subscription to the ProcedureStatusChangedStatus request, also used only to trigger update.
     */
    private class MercuryProcedureStatusChangedStatus extends MercuryStatusMessage {

        public MercuryProcedureStatusChangedStatus(IMercuryInstrument instrument) {
            super(instrument, MercuryRequestId.ProcedureStatusChangedStatus);
        }
    }
}
