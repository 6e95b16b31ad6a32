/*
 * Shows sample details for the current procedure in fixed label and value rows, filling them from
 * asynchronous instrument reads. updateForm clears every value, marks a load as running, and
 * starts one of two chains. On coin-cell instruments, a JSON preamble read is followed by a
 * procedure fetch. Otherwise a procedure fetch is followed by a binary preamble read. Each
 * callback drops its result when the tab is no longer selected, and the last step of each chain
 * clears the load marks. Two status messages opened in aboutToOpen notify update, which queues
 * updateForm on the event dispatch thread. Selecting the tab also triggers a refresh.
 */
package SelleVia;

import FendaDex.IMercuryAction;
import FendaDex.IMercuryActionDelegate;
import FendaDex.IMercuryApp;
import FendaDex.IMercuryCortexLoadAware;
import FendaDex.IMercuryInstrument;
import FendaDex.IMercuryTabSelectable;
import FendaDex.MercuryBasePage;
import FendaDex.MercuryPageRoleEnum;
import FendaDex.MercuryPanType;
import FendaDex.MercuryProcedurePreambleFile;
import FendaDex.MercuryRequestId;
import FendaDex.MercuryStatusMessage;

import java.awt.EventQueue;
import java.util.Locale;
import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JSeparator;

/**
 * isCortexLoading reports a running load chain, and setTabSelected gates whether any load starts
 * or any result is shown.
 */
public class SelleViaSampleInfoPage extends MercuryBasePage implements IMercuryCortexLoadAware, IMercuryTabSelectable
{
    final Object lock = new Object();
    /**
     * Checked when a load starts and again inside every asynchronous callback, so results that
     * arrive after deselection are discarded instead of written to the labels.
     */
    boolean _tabSelected = false;
    /**
     * Written in update and cleared inside the Runnable run on the event dispatch thread; volatile
     * makes that cross-thread write visible, so a burst of notifications queues a single refresh.
     */
    volatile boolean _updateInProgress = false;
    /**
     * True from the moment updateForm starts a chain until that chain's last callback finishes; a
     * second updateForm in that window returns without doing anything.
     */
    boolean _formLoadInProgress = false;
    /**
     * Raised once per chain by beginCortexLoad and lowered by endCortexLoad; isCortexLoading
     * reports true while it is above zero.
     */
    int _cortexLoadCount = 0;
    /**
     * Makes the coin-cell relayout run at most once, although ensureCoinCellLayout is called from
     * the constructor, aboutToOpen and updateForm.
     */
    boolean _coinCellLayoutApplied = false;
    /**
     * These three controls are created only by the coin-cell layout and stay null otherwise, which
     * is why later code null-checks _nominalCapacity.
     */
    JLabel _nominalCapacityLabel;
    JLabel _nominalCapacity;
    JSeparator _nominalCapacitySeparator;

    @Override
    public boolean isCortexLoading()
    {
        // Both marks are set together in updateForm and normally cleared together, but
        // aboutToRemove resets each one separately.
        return _cortexLoadCount > 0 || _formLoadInProgress;
    }

    @Override
    public void setTabSelected(boolean value)
    {
        boolean wasSelected = _tabSelected;
        _tabSelected = value;

        // Refreshes only on the false-to-true transition, so repeated true calls do not restart a
        // load. Deselecting does not cancel requests in flight; their callbacks see the flag and
        // stop.
        if (_tabSelected && !wasSelected)
        {
            updateForm();
        }
    }

    private void beginCortexLoad()
    {
        _cortexLoadCount++;
    }

    private void endCortexLoad()
    {
        // The floor at zero matters because a chain can end twice, for example after aboutToRemove
        // has already zeroed the count. An extra call then leaves the count at 0 instead of -1.
        if (_cortexLoadCount > 0)
        {
            _cortexLoadCount--;
        }
    }

    public SelleViaSampleInfoPage(IMercuryApp app)
    {
        super(app, MercuryPageRoleEnum.SampleInfoPage);
        this.initComponents();
        // Must follow initComponents, because the relayout removes and re-adds the generated
        // components.
        ensureCoinCellLayout();
        this.setTitle(getApp().getLocalizedStringForKey("Sample"));
    }

    private void ensureCoinCellLayout()
    {
        if (_coinCellLayoutApplied || !getApp().isCoinCellDsc())
        {
            return;
        }
        // The flag is set before configuring, so every later call is a no-op.
        _coinCellLayoutApplied = true;
        configureCoinCellLayout();
    }

    private void repositionAbsolute(java.awt.Component component, int x, int y, int w, int h)
    {
        // Removes the component and adds it back with new AbsoluteConstraints; a width or height
        // of -1 makes the component use its preferred size.
        remove(component);
        add(component, new org.netbeans.lib.awtextra.AbsoluteConstraints(x, y, w, h));
    }

    private void configureCoinCellLayout()
    {
        // Labels sit at x 250 and values at x 650, and each 780-wide separator reaches x 1030.
        // Rows step by 60: for example, a row at y 50 has its separator at y 90 and the next row
        // at y 110.
        int labelX = 250;
        int valueX = 650;
        int labelW = 360;
        int valueW = 360;

        // The pan-number rows are hidden because applyProcedureFields does not fill them on
        // coin-cell instruments. The units label is hidden because the mass text carries its own
        // unit there.
        _samplePanLabel.setVisible(false);
        _samplePan.setVisible(false);
        _referencePanLabel.setVisible(false);
        _referencePan.setVisible(false);
        _unitsLabel.setVisible(false);

        repositionAbsolute(_sampleNameLabel, labelX, 50, labelW, -1);
        repositionAbsolute(_sampleName, valueX, 50, labelW, -1);
        repositionAbsolute(jSeparator2, labelX, 90, 780, 20);

        repositionAbsolute(_sampleMassLabel, labelX, 110, labelW, -1);
        repositionAbsolute(_sampleMass, valueX, 110, labelW, -1);
        repositionAbsolute(jSeparator3, labelX, 150, 780, 20);

        // On first call this creates the three controls and adds them at the same coordinates that
        // the next three lines give them.
        ensureNominalCapacityControls();

        repositionAbsolute(_nominalCapacityLabel, labelX, 170, labelW, -1);
        repositionAbsolute(_nominalCapacity, valueX, 170, labelW, -1);
        repositionAbsolute(_nominalCapacitySeparator, labelX, 210, 780, 20);

        repositionAbsolute(_panTypeLabel, labelX, 230, labelW, -1);
        repositionAbsolute(_panType, valueX, 230, labelW, -1);
        repositionAbsolute(jSeparator4, labelX, 270, 780, 20);

        repositionAbsolute(_operatorLabel, labelX, 290, labelW, -1);
        repositionAbsolute(_operator, valueX, 290, labelW, -1);
        repositionAbsolute(jSeparator1, labelX, 330, 780, 20);

        // Child components were removed and added, so the layout is recomputed and the page
        // redrawn.
        revalidate();
        repaint();
    }

    private void ensureNominalCapacityControls()
    {
        // All three controls are created together, so checking one of them is enough to make
        // creation happen once.
        if (_nominalCapacityLabel != null)
        {
            return;
        }
        // The label text comes from the app's localized strings, while the generated labels use
        // the resource bundle.
        _nominalCapacityLabel = new javax.swing.JLabel(getApp().getLocalizedStringForKey("NominalCapacityMah"));
        _nominalCapacityLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _nominalCapacity = new javax.swing.JLabel();
        _nominalCapacity.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _nominalCapacitySeparator = new javax.swing.JSeparator();
        _nominalCapacitySeparator.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        add(_nominalCapacityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 170, 360, -1));
        add(_nominalCapacity, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 170, 360, -1));
        add(_nominalCapacitySeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 210, 780, 20));
    }

    @Override
    public void aboutToOpen()
    {
        // Fresh status objects are created and observed on each open; aboutToRemove stops
        // observing and closes them.
        ensureCoinCellLayout();
        _status = new MercuryModifyProcedureChangedStatus(this.getApp().instrument());
        _status.addObserver(this);
        
        _procedureStatusChanged =  new MercuryProcedureStatusChangedStatus(this.getApp().instrument());
        _procedureStatusChanged.addObserver(this);
    }

    @Override
    public void aboutToRemove() 
    {
        // Resets every load mark so a later open is not blocked by a chain that never finished.
        // Callbacks still in flight see _tabSelected false, and their extra endCortexLoad calls
        // hit the zero floor.
        _cortexLoadCount = 0;
        _updateInProgress = false;
        _formLoadInProgress = false;
        _tabSelected = false;
        // The null checks cover a removal with no earlier aboutToOpen.
        if (_status != null)
        {
            _status.deleteObserver(this);
            _status.close();
        }
        if (_procedureStatusChanged != null)
        {
            _procedureStatusChanged.deleteObserver(this);
            _procedureStatusChanged.close();
        }
    }
    /**
     * Builds the standard layout: a fixed 1280 by 800 AbsoluteLayout with labels at x 250 and
     * values at x 650. The literal texts on the value labels remain only until updateForm clears
     * them.
     */
    private // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    void initComponents()
    {

        _sampleNameLabel = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        _samplePanLabel = new javax.swing.JLabel();
        _sampleName = new javax.swing.JLabel();
        _sampleMassLabel = new javax.swing.JLabel();
        _sampleMass = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        _referencePanLabel = new javax.swing.JLabel();
        _referencePan = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        _panTypeLabel = new javax.swing.JLabel();
        _panType = new javax.swing.JLabel();
        jSeparator4 = new javax.swing.JSeparator();
        _operatorLabel = new javax.swing.JLabel();
        _operator = new javax.swing.JLabel();
        _samplePan = new javax.swing.JLabel();
        _unitsLabel = new javax.swing.JLabel();

        setMaximumSize(new java.awt.Dimension(1280, 800));
        setMinimumSize(new java.awt.Dimension(1280, 800));
        setPreferredSize(new java.awt.Dimension(1280, 800));
        setRequestFocusEnabled(false);
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        _sampleNameLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("resources/MercuryStringResourceEx"); // NOI18N
        _sampleNameLabel.setText(bundle.getString("SampleName")); // NOI18N
        add(_sampleNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 50, 360, -1));

        jSeparator1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 340, 780, 20));

        _samplePanLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _samplePanLabel.setText(bundle.getString("SamplePan")); // NOI18N
        _samplePanLabel.setToolTipText("");
        add(_samplePanLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 110, 360, -1));

        _sampleName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _sampleName.setText("0.00");
        add(_sampleName, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, 360, -1));

        _sampleMassLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _sampleMassLabel.setText(bundle.getString("SampleMass")); // NOI18N
        add(_sampleMassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 150, 360, -1));

        _sampleMass.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _sampleMass.setText("777.77");
        // Width 80 ends the mass value at x 730, where _unitsLabel begins.
        add(_sampleMass, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 150, 80, -1));

        jSeparator2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 90, 780, 20));

        _referencePanLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _referencePanLabel.setText(bundle.getString("ReferencePan")); // NOI18N
        add(_referencePanLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 220, 360, -1));

        _referencePan.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _referencePan.setText("0.00");
        add(_referencePan, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 220, 360, -1));

        jSeparator3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 200, 780, 20));

        _panTypeLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _panTypeLabel.setText(bundle.getString("PanType")); // NOI18N
        add(_panTypeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 290, 360, -1));

        _panType.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _panType.setText("A PAN TYPE");
        add(_panType, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 290, 360, -1));

        jSeparator4.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 270, 780, 20));

        _operatorLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _operatorLabel.setText(bundle.getString("Operator")); // NOI18N
        add(_operatorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 360, 360, -1));

        _operator.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _operator.setText("AN OPERATOR");
        add(_operator, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 360, 360, -1));

        _samplePan.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _samplePan.setText("0.00");
        add(_samplePan, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 110, 360, -1));

        _unitsLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        add(_unitsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 150, 50, 30));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs when the tab becomes selected and, via update, on the event dispatch thread after a
     * status notification.
     */
    void updateForm()
    {
        // Applies the coin-cell layout even when the tab is not selected, so the page is laid out
        // before it is first shown.
        ensureCoinCellLayout();
        if (!_tabSelected)
        {
            return;
        }

        // A notification during a running chain is dropped rather than queued, so the labels show
        // whatever that chain reads.
        if (_formLoadInProgress)
        {
            return;
        }
        if (_cortexLoadCount > 0)
        {
            return;
        }

        // Clears every value first, so data from an earlier load does not stay visible when a read
        // fails or returns nothing.
        _sampleName.setText("");
        _samplePan.setText("");
        _sampleMass.setText("");
        _referencePan.setText("");
        _panType.setText("");
        _operator.setText("");
        _unitsLabel.setText("");
        if (_nominalCapacity != null)
        {
            _nominalCapacity.setText("");
        }

        // Both marks are set before the first asynchronous request; the step that finishes the
        // chain undoes them.
        _formLoadInProgress = true;
        beginCortexLoad();

        // Coin-cell: the JSON preamble is read first and the procedure is fetched in its
        // continuation. Otherwise the procedure comes first and the binary preamble read, with a
        // null continuation, is the final step.
        if (getApp().isCoinCellDsc())
        {
            readPreambleJson(new Runnable()
            {
                @Override
                public void run()
                {
                    fetchProcedureFields();
                }
            });
        }
        else
        {
            fetchProcedureFieldsWithPreamble();
        }
    }

    private void fetchProcedureFieldsWithPreamble()
    {
        // If the tab was deselected before the request, the load ends here and no request is sent.
        if (!_tabSelected)
        {
            _formLoadInProgress = false;
            endCortexLoad();
            return;
        }

        this.instrument().cortex().procedure(new IMercuryActionDelegate()
        {
            @Override
            public void complete(Object o)
            {
                // Responsibility for ending the load passes to readPreambleBinary once that read
                // starts. The finally block ends the load only when no read started: on
                // deselection, a null procedure, or an exception such as a failed cast or a throw
                // from applyProcedureFields.
                boolean readStarted = false;
                try
                {
                    if (!_tabSelected)
                    {
                        return;
                    }

                    SelleViaProcedure procedure = (SelleViaProcedure) o;
                    if (procedure == null)
                    {
                        return;
                    }

                    applyProcedureFields(procedure);
                    readStarted = true;
                    readPreambleBinary(null);
                }
                finally
                {
                    if (!readStarted)
                    {
                        _formLoadInProgress = false;
                        endCortexLoad();
                    }
                }
            }
        });
    }

    private void fetchProcedureFields()
    {
        // When this runs as the JSON continuation after deselection, the JSON callback's finally
        // also ends the load, and the zero floor absorbs the second decrement.
        if (!_tabSelected)
        {
            _formLoadInProgress = false;
            endCortexLoad();
            return;
        }

        this.instrument().cortex().procedure(new IMercuryActionDelegate()
        {
            @Override
            public void complete(Object o)
            {
                // This fetch is the last step of the coin-cell chain, so its finally always ends
                // the load, even when the procedure is null.
                try
                {
                    if (!_tabSelected)
                    {
                        return;
                    }

                    SelleViaProcedure procedure = (SelleViaProcedure) o;
                    if (procedure != null)
                    {
                        applyProcedureFields(procedure);
                    }
                }
                finally
                {
                    _formLoadInProgress = false;
                    endCortexLoad();
                }
            }
        });
    }

    private void applyProcedureFields(SelleViaProcedure procedure)
    {
        // Pan numbers are written only where their rows are visible.
        if (!getApp().isCoinCellDsc())
        {
            _samplePan.setText(Integer.toString(procedure.samplePanNumber()));
            _referencePan.setText(Integer.toString(procedure.referencePanNumber()));
        }

        // An int with no matching pan type maps to null, and the label is then left empty.
        MercuryPanType panType = MercuryPanType.intToPanType(procedure._panTypeAsInt);
        _panType.setText((panType != null) ? panType.getDescription() : "");

        if (getApp().isCoinCellDsc())
        {
            // The coin cell layout hides _unitsLabel, so the unit is appended to the mass text itself.
            _sampleMass.setText(formatSampleMass(procedure.sampleSize()) + " mg");
            _unitsLabel.setText("");
        }
        else
        {
            _sampleMass.setText(formatSampleMass(procedure.sampleSize()));
            _unitsLabel.setText("mg");
        }
    }

    /**
     * Formats with four decimals under Locale.US, so the separator is always '.', then strips
     * trailing zeros and a trailing dot. For example, 12.5 becomes "12.5000" and then "12.5", and
     * 3.0 becomes "3.0000", then "3." and finally "3". The dot check keeps text without a dot,
     * such as "NaN", from losing any characters.
     */
    private static String formatSampleMass(float sampleMass)
    {
        String result = String.format(Locale.US, "%.4f", sampleMass);
        if (result.indexOf('.') >= 0)
        {
            result = result.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return result;
    }

    /**
     * Same trimming as formatSampleMass, but for a double; 1500.25 becomes "1500.2500" and then
     * "1500.25".
     */
    private static String formatNominalCapacityMah(double capacityMah)
    {
        String result = String.format(Locale.US, "%.4f", capacityMah);
        if (result.indexOf('.') >= 0)
        {
            result = result.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return result;
    }

    private void readPreamble(final Runnable onComplete)
    {
        if (getApp().isCoinCellDsc())
        {
            readPreambleJson(onComplete);
        }
        else
        {
            readPreambleBinary(onComplete);
        }
    }

    /**
     * Fills the name, operator and, when the file has it, nominal capacity from the JSON preamble,
     * leaving a label blank when its value is null.
     */
    private void readPreambleJson(final Runnable onComplete)
    {
        final SelleViaPreambleJsonFile preamble = new SelleViaPreambleJsonFile();
        getApp().instrument().cortex().readFile(preamble, new IMercuryAction<Boolean>()
        {
            @Override
            public void action(Boolean success)
            {
                try
                {
                    // Returning inside the try still runs the finally block, which ends the load
                    // because the tab is no longer selected.
                    if (!_tabSelected)
                    {
                        return;
                    }
                    if (success)
                    {
                        final String sampleAName = preamble.SampleAName();
                        if (sampleAName != null)
                        {
                            _sampleName.setText(sampleAName);
                        }
                        final String operator = preamble.Operator();
                        if (operator != null)
                        {
                            _operator.setText(operator);
                        }
                        // The capacity is written only when its control exists and the file has a
                        // value.
                        if (_nominalCapacity != null && preamble.hasNominalCapacityMah())
                        {
                            _nominalCapacity.setText(formatNominalCapacityMah(preamble.NominalCapacityMah()));
                        }
                    }
                    // The continuation runs even when the read failed, so the procedure fields
                    // still load.
                    if (onComplete != null)
                    {
                        onComplete.run();
                    }
                }
                finally
                {
                    // When the tab was deselected the continuation never runs, so the load ends here
                    if (onComplete == null || !_tabSelected)
                    {
                        _formLoadInProgress = false;
                        endCortexLoad();
                    }
                }
            }
        });
    }

    /**
     * Binary counterpart of readPreambleJson; with a null continuation, as passed by
     * fetchProcedureFieldsWithPreamble, it is the chain's last step.
     */
    private void readPreambleBinary(final Runnable onComplete)
    {
        final MercuryProcedurePreambleFile preamble = new MercuryProcedurePreambleFile();
        getApp().instrument().cortex().readFile(preamble, new IMercuryAction<Boolean>()
        {
            @Override
            public void action(Boolean success)
            {
                try
                {
                    if (!_tabSelected)
                    {
                        return;
                    }
                    if (success)
                    {
                        // Unlike the JSON path, these values are written without null checks.
                        _sampleName.setText(preamble.sampleName());
                        _operator.setText(preamble.operator());
                    }
                    if (onComplete != null)
                    {
                        onComplete.run();
                    }
                }
                finally
                {
                    // When the tab was deselected the continuation never runs, so the load ends here
                    if (onComplete == null || !_tabSelected)
                    {
                        _formLoadInProgress = false;
                        endCortexLoad();
                    }
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object o) 
    {
        // While a refresh is queued or running, further notifications are ignored. Ones arriving
        // later, during the asynchronous chain, reach updateForm and are dropped by its load
        // guards.
        if (!_tabSelected || _updateInProgress)
        {
            return;
        }
        _updateInProgress = true;
        // The refresh is moved to the event dispatch thread because it changes Swing components.
        // The finally block clears the flag even if updateForm throws.
        EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    updateForm();
                }
                finally
                {
                    _updateInProgress = false;
                }
            }
        });
    }
    /**
     * Created in aboutToOpen and closed in aboutToRemove; each notifies update.
     */
    MercuryModifyProcedureChangedStatus _status;
    MercuryProcedureStatusChangedStatus _procedureStatusChanged;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel _operator;
    private javax.swing.JLabel _panType;
    private javax.swing.JLabel _panTypeLabel;
    private javax.swing.JLabel _referencePan;
    private javax.swing.JLabel _referencePanLabel;
    private javax.swing.JLabel _sampleMass;
    private javax.swing.JLabel _sampleMassLabel;
    private javax.swing.JLabel _sampleName;
    private javax.swing.JLabel _sampleNameLabel;
    private javax.swing.JLabel _samplePan;
    private javax.swing.JLabel _samplePanLabel;
    private javax.swing.JLabel _operatorLabel;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JLabel _unitsLabel;
    // End of variables declaration//GEN-END:variables

    private class MercuryModifyProcedureChangedStatus extends MercuryStatusMessage 
    {
        /**
         * Ties a status message to the ModifyProcedureChangedStatus request on the given
         * instrument; the page observes it to refresh when notified.
         */
        public MercuryModifyProcedureChangedStatus(IMercuryInstrument instrument)
        {
            super(instrument, MercuryRequestId.ModifyProcedureChangedStatus);
        }
    }
    
    /**
     * Same pattern for ProcedureStatusChangedStatus; notifications from either message go to
     * update.
     */
    private class MercuryProcedureStatusChangedStatus extends MercuryStatusMessage 
    {
        public MercuryProcedureStatusChangedStatus(IMercuryInstrument instrument)
        {
            super(instrument, MercuryRequestId.ProcedureStatusChangedStatus);
        }
    }
}
