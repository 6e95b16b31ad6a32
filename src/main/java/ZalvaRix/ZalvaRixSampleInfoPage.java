/*
 * Shows the instrument's current sample setup (names, pan numbers, pan type, initial sample and
 * reference masses, operator) in a fixed grid of large labels. The constructor builds the widgets
 * once; aboutToOpen then schedules a refresh and subscribes the page to two procedure status
 * messages and to the instrument cortex, and aboutToRemove undoes those subscriptions, so the two
 * calls must come in pairs. Each refresh runs updateForm on the event queue, which blanks the
 * values, switches rows between single and dual sample mode, fills the masses directly, and fills
 * the pan data and then the preamble text through two chained callbacks.
 */
package ZalvaRix;

import FendaDex.IMercuryAction;
import FendaDex.IMercuryActionDelegate;
import FendaDex.IMercuryApp;
import FendaDex.IMercuryInstrument;
import FendaDex.MercuryBasePage;
import FendaDex.MercuryPageRoleEnum;
import FendaDex.MercuryPanType;
import FendaDex.MercuryRequestId;
import FendaDex.MercuryStatusMessage;

import java.awt.EventQueue;
import java.awt.Font;
import java.util.Observable;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;

/**
 * Sample setup page
 */
public class ZalvaRixSampleInfoPage extends MercuryBasePage {

    /**
     * Constructor
     *
     * @param mainApp main application window
     */
    public ZalvaRixSampleInfoPage(IMercuryApp mainApp) {
        // initComponents runs before anything else so that every label field is non-null by the
        // time aboutToOpen schedules updateForm.
        super(mainApp, MercuryPageRoleEnum.SampleInfoPage);
        initComponents();
        setTitle(getApp().getLocalizedStringForKey("Sample"));
    }

    // Status message raised when the procedure is modified
    private class MercuryModifyProcedureChangedStatus extends MercuryStatusMessage {
        /**
         * Binds a status message to the instrument under the ModifyProcedureChangedStatus request
         * id; the page observes it, so a procedure edit reaches update and refreshes the form.
         */
        public MercuryModifyProcedureChangedStatus(IMercuryInstrument instrument) {
            super(instrument, MercuryRequestId.ModifyProcedureChangedStatus);
        }
    }

    // Status message raised when the procedure status changes
    private class MercuryProcedureStatusChangedStatus extends MercuryStatusMessage {
        /**
         * Same pattern for ProcedureStatusChangedStatus, so a change of procedure status also
         * refreshes the form through update.
         */
        public MercuryProcedureStatusChangedStatus(IMercuryInstrument instrument) {
            super(instrument, MercuryRequestId.ProcedureStatusChangedStatus);
        }
    }

    /**
     * Called just before the page is visible
     */
    @Override
    public void aboutToOpen() {
        // The refresh is posted rather than run inline so that all label changes happen on the
        // Swing event thread.
        EventQueue.invokeLater(new Runnable() {
            @Override public void run() {
                updateForm();
            }
        });
        // Fresh status objects are made on every open and closed in aboutToRemove; the fields hold
        // only the latest pair, so each aboutToOpen must be followed by aboutToRemove before the
        // next open.
        _status = new MercuryModifyProcedureChangedStatus(getApp().instrument());
        _status.addObserver(this);
        _procedureStatusChanged = new MercuryProcedureStatusChangedStatus(getApp().instrument());
        _procedureStatusChanged.addObserver(this);
        // Observing the cortex as well means any notification it sends also reaches update and
        // refreshes the form.
        getApp().instrument().cortex().addObserver(this);
    }

    /**
     * Called just before the page is removed from display
     */
    @Override
    public void aboutToRemove() {
        // The null checks cover a remove that arrives before any open, when both fields are still
        // null; after removal the fields keep their closed objects until the next aboutToOpen
        // replaces them.
        if (_status != null) {
            _status.deleteObserver(this);
            _status.close();
        }
        if (_procedureStatusChanged != null) {
            _procedureStatusChanged.deleteObserver(this);
            _procedureStatusChanged.close();
        }
        // The cortex is only unsubscribed here, not closed, since the page did not create it.
        getApp().instrument().cortex().deleteObserver(this);
    }

    /**
     * Rebuilds every value on the page from the cortex; it touches Swing labels, so both callers
     * post it to the event queue. The cast requires the cortex to be an ISDTCortex, otherwise a
     * ClassCastException ends the refresh before any label changes.
     */
    void updateForm() {
        ISDTCortex cortex = (ISDTCortex)getApp().instrument().cortex();

        // Values are blanked first so neither data from a previous sample nor the placeholder text
        // from initComponents stays visible while the pan and preamble callbacks are pending, or
        // if they never fill in.
        _sampleName.setText("");
        _samplePan.setText("");
        _sampleMass.setText("");
        _referencePan.setText("");
        _referenceMass.setText("");
        _panType.setText("");
        _operator.setText("");
        _sampleBName.setText("");
        _sampleAName.setText("");
        _panTypeA.setText("");
        _panTypeB.setText("");

        // Single and Dual show complementary sets of rows; GroupLayout by default leaves invisible
        // components out, so hidden rows collapse instead of leaving holes. A mode matched by
        // neither case leaves visibility and captions as the previous refresh set them.
        switch (cortex.sampleMode()) {
            case Single:
                _sampleName.setVisible(true);
                _sampleNameLabel.setVisible(true);
                _panType.setVisible(true);
                _panTypeLabel.setVisible(true);
                _operatorSeparator.setVisible(true);

                _sampleBName.setVisible(false);
                _sampleBNameLabel.setVisible(false);
                _sampleAName.setVisible(false);
                _sampleANameLabel.setVisible(false);
                _panTypeA.setVisible(false);
                _panTypeALabel.setVisible(false);
                _panTypeB.setVisible(false);
                _panTypeBLabel.setVisible(false);

                // In single mode the two pan and mass row pairs describe the sample pan and the
                // reference pan.
                _samplePanLabel.setText(getApp().getLocalizedStringForKey("SamplePan"));
                _sampleMassLabel.setText(getApp().getLocalizedStringForKey("SampleMass"));
                _referencePanLabel.setText(getApp().getLocalizedStringForKey("ReferencePan"));
                _referenceMassLabel.setText(getApp().getLocalizedStringForKey("ReferenceMass"));
                break;

            case Dual:
                _sampleName.setVisible(false);
                _sampleNameLabel.setVisible(false);
                _panType.setVisible(false);
                _panTypeLabel.setVisible(false);
                // Hiding the pan type row and its separator makes jSeparator4 sit directly above
                // the operator row, so no two separators end up adjacent.
                _operatorSeparator.setVisible(false);

                _sampleBName.setVisible(true);
                _sampleBNameLabel.setVisible(true);
                _sampleAName.setVisible(true);
                _sampleANameLabel.setVisible(true);
                _panTypeA.setVisible(true);
                _panTypeALabel.setVisible(true);
                _panTypeB.setVisible(true);
                _panTypeBLabel.setVisible(true);

                // In dual mode the same four rows are reused: the sample rows carry sample A and
                // the reference rows carry sample B, so only the captions change, not the values
                // written below.
                _samplePanLabel.setText(getApp().getLocalizedStringForKey("SampleAPan"));
                _sampleMassLabel.setText(getApp().getLocalizedStringForKey("SampleAMass"));
                _referencePanLabel.setText(getApp().getLocalizedStringForKey("SampleBPan"));
                _referenceMassLabel.setText(getApp().getLocalizedStringForKey("SampleBMass"));
                break;
        }

        // Masses come straight from the cortex, formatted with two decimals in the default locale,
        // e.g. 12.347 shows as 12.35 and 5 as 5.00; the mg units labels beside them are fixed
        // text.
        _sampleMass.setText(String.format("%.2f", cortex.initialWeight()));
        _referenceMass.setText(String.format("%.2f", cortex.initialReferenceWeight()));

        // The procedure arrives through a callback. If the sender is null, the pan fields stay
        // blank and the preamble is not read. A non-null sender must be a ZalvaRixProcedure or
        // the cast throws.
        instrument().cortex().procedure(new IMercuryActionDelegate() {
            @Override
            public void complete(Object sender) {
                // Casting null is legal in Java, so the null check after the cast still catches a
                // missing procedure.
                final ZalvaRixProcedure procedure = (ZalvaRixProcedure)sender;
                if (procedure == null) return;

                // Once we have pan data from the procedure, we also read in the preamble to get the
                // sample name and operator name
                _samplePan.setText(Integer.toString(procedure.samplePanNumber()));
                _referencePan.setText(Integer.toString(procedure.referencePanNumber()));
                _panType.setText(MercuryPanType.intToPanType(procedure._panTypeAsInt).getDescription());
                // Dual mode's samples share the procedure's pan type.
                _panTypeA.setText(_panType.getText());
                _panTypeB.setText(_panType.getText());
                // The preamble is read only after pan data arrive, so a null procedure also leaves
                // the names and operator blank.
                readPreamble();
            }
        });
    }

    /**
     * Reads the procedure preamble into a fresh object and shows its sample names and operator. If
     * the read fails, those labels keep the blank text updateForm set.
     */
    private void readPreamble()
    {
        // A new preamble object per read, so the callback reads exactly the object that readFile
        // filled and never text left from an earlier read.
        final ZalvaRixProcedurePreambleFile preamble = new ZalvaRixProcedurePreambleFile();
        getApp().instrument().cortex().readFile(preamble, new IMercuryAction<Boolean>() {
            @Override
                public void action(Boolean success) {
                    // Single mode shows only _sampleName and dual mode only _sampleAName, so both
                    // receive the same name and whichever row is visible displays it.
                    if (success) {
                        _sampleName.setText(preamble.sampleName());
                        _sampleAName.setText(preamble.sampleName());
                        _sampleBName.setText(preamble.sampleBName());
                        _operator.setText(preamble.operator());
                    }
                }
            });

    }
    /**
     * Observer entry point for the two status messages and the cortex; Observable calls it on the
     * notifying thread, so it does no Swing work itself and only schedules a refresh.
     */
    @Override
    public void update(Observable o, Object arg) {
        // The flag collapses bursts: if three notifications arrive before the event queue runs the
        // posted refresh, one updateForm runs and the other two return here. Because the flag is
        // cleared only after updateForm returns, a notification arriving during that refresh is
        // dropped rather than queued.
        if (_updateInProgress) return;
        _updateInProgress = true;
        EventQueue.invokeLater(new Runnable() {
            @Override public void run() {
                // finally clears the flag even when updateForm throws, otherwise one failed
                // refresh would block every later one.
                try { updateForm(); } finally { _updateInProgress = false; }
            }
        });
    }

    final Object lock = new Object();
    /**
     * volatile because update sets the flag on the notifying thread while the posted runnable
     * clears it on the event thread.
     */
    volatile boolean _updateInProgress = false;

    /**
     * Created in aboutToOpen and closed in aboutToRemove; null until the page first opens.
     */
    MercuryModifyProcedureChangedStatus _status;
    MercuryProcedureStatusChangedStatus _procedureStatusChanged;

    /**
     * Builds all labels and separators once, in a fixed 24-point Tahoma font. Captions come from
     * the MercuryStringResourceEx bundle; getString throws MissingResourceException for an absent
     * key, which would stop construction. The value texts set here are placeholders that
     * updateForm blanks before it shows real data.
     */
    private void initComponents() {
        _sampleNameLabel = new JLabel();
        _operatorSeparator = new JSeparator();
        _samplePanLabel = new JLabel();
        _sampleName = new JLabel();
        _sampleMassLabel = new JLabel();
        _sampleMass = new JLabel();
        jSeparator2 = new JSeparator();
        _referencePanLabel = new JLabel();
        _referencePan = new JLabel();
        jSeparator3 = new JSeparator();
        _panTypeLabel = new JLabel();
        _panType = new JLabel();
        jSeparator4 = new JSeparator();
        _operatorLabel = new JLabel();
        _operator = new JLabel();
        _samplePan = new JLabel();
        _referenceMassLabel = new JLabel();
        _referenceMass = new JLabel();
        _sampleBNameLabel = new JLabel();
        _sampleBName = new JLabel();
        _panTypeALabel = new JLabel();
        _panTypeA = new JLabel();
        _panTypeBLabel = new JLabel();
        _panTypeB = new JLabel();
        _sampleANameLabel = new JLabel();
        _sampleAName = new JLabel();
        _sampleUnitsLabel = new JLabel();
        _referenceUnitsLabel = new JLabel();

        _sampleNameLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        ResourceBundle bundle = ResourceBundle.getBundle("resources/MercuryStringResourceEx");
        _sampleNameLabel.setText(bundle.getString("SampleName"));

        _operatorSeparator.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N

        _samplePanLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _samplePanLabel.setText(bundle.getString("SamplePan"));

        _sampleName.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _sampleName.setText("0.00");

        _sampleMassLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _sampleMassLabel.setText(bundle.getString("SampleMass"));

        _sampleMass.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _sampleMass.setText("0.00");

        jSeparator2.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N

        _referencePanLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _referencePanLabel.setText(bundle.getString("ReferencePan"));

        _referencePan.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _referencePan.setText("0.00");

        jSeparator3.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N

        _panTypeLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _panTypeLabel.setText(bundle.getString("PanType"));

        _panType.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _panType.setText("<pan type>");

        jSeparator4.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N

        _operatorLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _operatorLabel.setText(bundle.getString("Operator"));

        _operator.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _operator.setText("<operator>");

        _samplePan.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _samplePan.setText("0.00");

        _referenceMassLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _referenceMassLabel.setText(bundle.getString("ReferenceMass"));

        _referenceMass.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _referenceMass.setText("0.00");

        _sampleBNameLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _sampleBNameLabel.setText(bundle.getString("SampleBName"));

        _sampleBName.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _sampleBName.setText("<sample B name>");

        _panTypeALabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _panTypeALabel.setText(bundle.getString("PanTypeA"));

        _panTypeA.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _panTypeA.setText("<pan type>");

        _panTypeBLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _panTypeBLabel.setText(bundle.getString("PanTypeB"));

        _panTypeB.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _panTypeB.setText("<pan type>");

        _sampleANameLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _sampleANameLabel.setText(bundle.getString("SampleAName"));

        _sampleAName.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _sampleAName.setText("<sample A name>");

        _sampleUnitsLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        // Mass units are fixed text shown beside both mass values in either mode; nothing converts
        // the cortex weights to match them.
        _sampleUnitsLabel.setText("mg");

        _referenceUnitsLabel.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
        _referenceUnitsLabel.setText("mg");

        // Each row is a 360-pixel caption, a 40-pixel gap and a value, with 780-pixel separators.
        // The leading gap is at least 263 and takes all extra width while the trailing gap stays
        // 237, so the grid stays right-aligned. Numeric values are only 70 wide, so the reference
        // pan row pads with 290: 360 + 40 + 70 + 290 = 760, matching the 360 + 40 + 360 of the
        // name rows.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(263, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(_panTypeBLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                .addGap(40, 40, 40)
                                                .addComponent(_panTypeB, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(_sampleNameLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                .addGap(40, 40, 40)
                                                .addComponent(_sampleName, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(_referenceMassLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                .addGap(40, 40, 40)
                                                .addComponent(_referenceMass, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(_referenceUnitsLabel))
                                        .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 780, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 780, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 780, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(_panTypeLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                .addGap(40, 40, 40)
                                                .addComponent(_panType, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(_operatorSeparator, GroupLayout.PREFERRED_SIZE, 780, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(_operatorLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                .addGap(40, 40, 40)
                                                .addComponent(_operator, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(_sampleBNameLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(40, 40, 40)
                                                        .addComponent(_sampleBName, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(_referencePanLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(40, 40, 40)
                                                        .addComponent(_referencePan, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(290, 290, 290)))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(_panTypeALabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                .addGap(40, 40, 40)
                                                .addComponent(_panTypeA, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addComponent(_sampleANameLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(40, 40, 40)
                                                        .addComponent(_sampleAName, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(_samplePanLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(_sampleMassLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                                                        .addGap(40, 40, 40)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(_samplePan, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(_sampleMass, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(_sampleUnitsLabel)))
                                                        .addGap(258, 258, 258))))
                                .addGap(237, 237, 237))
        );
        // Top to bottom: sample name, then sample A name, sample pan, sample mass and pan type A,
        // then sample B name, reference pan, reference mass and pan type B, then pan type and
        // operator, with 20-pixel separators between the blocks. Each mass shares a baseline with
        // its mg label so the unit sits on the same text line.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(25, 25, 25)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_sampleNameLabel)
                                        .addComponent(_sampleName))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_sampleANameLabel)
                                        .addComponent(_sampleAName))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_samplePanLabel)
                                        .addComponent(_samplePan))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(_sampleMass)
                                        .addComponent(_sampleUnitsLabel))
                                        .addComponent(_sampleMassLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_panTypeALabel)
                                        .addComponent(_panTypeA))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_sampleBNameLabel)
                                        .addComponent(_sampleBName))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_referencePanLabel)
                                        .addComponent(_referencePan))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_referenceMassLabel)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(_referenceMass)
                                                .addComponent(_referenceUnitsLabel)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_panTypeBLabel)
                                        .addComponent(_panTypeB))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator4, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_panTypeLabel)
                                        .addComponent(_panType))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(_operatorSeparator, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(_operatorLabel)
                                        .addComponent(_operator))
                                .addContainerGap())
        );
    }

    /**
     * Widgets are assigned only in initComponents; value labels are rewritten by updateForm and
     * its callbacks, while captions change only for the four pan and mass rows.
     */
    private JLabel _sampleUnitsLabel;
    private JLabel _referenceUnitsLabel;
    private JLabel _operator;
    private JLabel _operatorLabel;
    private JSeparator _operatorSeparator;
    private JLabel _panType;
    private JLabel _panTypeALabel;
    private JLabel _panTypeLabel;
    private JLabel _referenceMass;
    private JLabel _referenceMassLabel;
    private JLabel _referencePan;
    private JLabel _referencePanLabel;
    private JLabel _sampleANameLabel;
    private JLabel _sampleBNameLabel;
    private JLabel _sampleMass;
    private JLabel _sampleMassLabel;
    private JLabel _sampleName;
    private JLabel _sampleNameLabel;
    private JLabel _samplePan;
    private JLabel _samplePanLabel;
    private JLabel _panTypeA;
    private JLabel _panTypeB;
    private JLabel _panTypeBLabel;
    private JLabel _sampleAName;
    private JLabel _sampleBName;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
}
