/*
 * Displays the sample details of the instrument's current procedure: sample name, sample pan
 * number, sample mass in mg, pan type and operator. When the page is about to open it fills the
 * labels once and subscribes to two instrument status messages. Every notification from either one
 * goes through update, which schedules updateForm on the Swing event thread. updateForm blanks
 * every value label, then asks the cortex for the procedure and, during a test run, for the
 * initial weight. The procedure callback in turn starts readPreamble, which fills in the name and
 * operator, so each label is filled only when its own callback runs. aboutToRemove detaches from
 * and closes both status messages.
 */
package AlvaBex;

import MercuryNano.MercuryNanoProcedure;

import MercuryProcedure.IMercuryProcedure;

import FendaDex.IMercuryAction;
import FendaDex.IMercuryActionDelegate;
import FendaDex.IMercuryApp;
import FendaDex.IMercuryInstrument;
import FendaDex.MercuryBasePage;
import FendaDex.MercuryPageRoleEnum;
import FendaDex.MercuryPanType;
import FendaDex.MercuryProcedurePreambleFile;
import FendaDex.MercuryRequestId;
import FendaDex.MercuryStatusMessage;

import com.tainstruments.mercury.common_messages.ProcedureRunState;

import java.awt.EventQueue;
import java.util.Observable;

public class AlvaBexSampleInfoPage extends MercuryBasePage
{
   final Object   lock               = new Object();
   /**
    * Set while a refresh is queued or running, and update drops every notification that arrives in
    * that window, so a burst of status changes yields one refresh instead of one per change. It is
    * volatile so that a value cleared on the event thread is seen by whichever thread calls
    * update.
    */
   volatile boolean _updateInProgress  = false;
   /**
    * Both status subscriptions are created in aboutToOpen and closed in aboutToRemove. They are
    * null until the page has opened once, which is why aboutToRemove checks them.
    */
   MercuryModifyProcedureChangedStatus _status;
   MercuryProcedureStatusChangedStatus _procedureStatusChanged;
   /** Creates new form
    * 
    * @param app
    */
   public AlvaBexSampleInfoPage(IMercuryApp app)
   {
      // The role passed to the base page marks this instance as the sample-info page.
      super(app, MercuryPageRoleEnum.SampleInfoPage);
      // This must run before anything touches the labels, because they are created here and
      // updateForm would hit null labels otherwise.
      initComponents();
      
      // The title comes from the app's localized-string lookup under the key Sample, not from the
      // resource bundle that initComponents reads.
      this.setTitle(getApp().getLocalizedStringForKey("Sample"));
   }
   
         /**
          * Fills the form from the current state before subscribing, so the page shows data even
          * if no status change ever arrives.
          */
         @Override
   public void aboutToOpen ()
   {
      // Observe when the procedure or the procedure status
      // changes so that the form is refreshed.
               
      updateForm();
      
      // Each status message is bound to one request id. Registering the page as its observer makes
      // this class's update run on every notification it sends.
      this._status = new MercuryModifyProcedureChangedStatus(getApp().instrument());
      this._status.addObserver(this);
      
      this._procedureStatusChanged = new MercuryProcedureStatusChangedStatus(getApp().instrument());
      this._procedureStatusChanged.addObserver(this);
      
   }
   
         /**
          * Undoes aboutToOpen by first detaching each subscription, so no further update calls
          * reach this page, and then closing it. The null checks cover a page that is removed
          * before it was ever opened.
          */
         @Override
   public void aboutToRemove()
   {
      if(this._status != null)
      {
         this._status.deleteObserver(this);
         this._status.close();
      }
      
      if(this._procedureStatusChanged != null)
      {
         this._procedureStatusChanged.deleteObserver(this);
         this._procedureStatusChanged.close();
      }
   }
   
   /**
    * Issues three asynchronous requests and returns without waiting: the initial weight during a
    * test run, the procedure's pan number and type, and then the preamble's sample name and
    * operator. A label left blank means its callback has not run yet or found nothing.
    */
   void updateForm()
   {
      // This will be called by the status listeners.   These 
      // must all run in the dispatch thread...
      _samplePan.setText("");
      // All value labels are blanked first, so values from an earlier procedure do not remain when
      // a callback never fills them, for example the mass outside a test run.
      _sampleName.setText("");
      _sampleMass.setText("");
      _panType.setText("");
      _operator.setText("");
      
      // Sample mass is fetched only during a TEST run on a TGA cortex. Any ITGACortex reaching
      // this branch must also be a AlvaBexCortex, or the cast below throws ClassCastException.
      if(instrument().procedureStatus().get().runState == ProcedureRunState.TEST
            && instrument().cortex() instanceof ITGACortex)
      {
         final AlvaBexCortex tgaCortex = (AlvaBexCortex)instrument().cortex();
         
         // The callback's Boolean argument is ignored and the mass is read from the cortex's
         // _initialWeight field. It is formatted to two decimals with the default locale, so
         // 12.3456 shows as 12.35, with a comma as the separator in locales that use one.
         tgaCortex.getInitialWeight(
            new IMercuryAction<Boolean>()
            {
               @Override
               public void action(Boolean t)
               {
                  _sampleMass.setText(String.format("%.2f", tgaCortex._initialWeight));
               }
            }
         );
      
      }
      
      // Asks the cortex for its current procedure. The callback receives it as a plain Object and
      // must narrow it to one of the procedure types this page understands.
      instrument().cortex().procedure(
         new IMercuryActionDelegate()
         {
            @Override
            public void complete(Object o)
            {
               IMercuryProcedure procedure = null;
               
               // Only these two types are accepted. Any other object, including null, leaves pan,
               // pan type, sample name and operator blank, because the return below also skips
               // readPreamble.
               if(o instanceof AlvaBexProcedure)
                  procedure = (AlvaBexProcedure) o;

               else if(o instanceof MercuryNanoProcedure)
                  procedure = (MercuryNanoProcedure) o;
               
               if(procedure == null)
               {
                  return;
               }
               
               
               // The pan number is shown as a plain integer, so 3 becomes "3", even though the
               // designer text of this label is 0.00.
               _samplePan.setText(Integer.toString(procedure.samplePanNumber()));
               // The stored integer is mapped to a pan type, and the label shows that type's
               // description.
               _panType.setText(MercuryPanType.intToPanType(procedure.panTypeAsInt()).getDescription());
               
               // Read the procedure preamble here; the result
               // arrives asynchronously through a callback.
               readPreamble();
                  
                  
               
            }
         }
      );
   }  
   
   /**
    * Each call creates its own preamble object, which readFile fills before calling back. On
    * success the sample name and operator are copied to their labels; on failure both stay blank,
    * as updateForm left them.
    */
   private void readPreamble()
   {
      final MercuryProcedurePreambleFile preamble = new MercuryProcedurePreambleFile();
      
      this.getApp().instrument().cortex().readFile(preamble, 
         new IMercuryAction<Boolean>()
         {
            @Override
            public void action(Boolean success)
            {
               if(success)
               {
                  _sampleName.setText(preamble.sampleName());
                  _operator.setText(preamble.operator());
               }
            }
         }
      );
   }
   
         /**
          * Both arguments are ignored because either status message leads to the same full
          * refresh.
          */
         @Override
   public void update(Observable observable, Object o)
   {
      // There doesn't seem to be an easy way to filter on
      // specific event IDs.   rather than trying to create
      // a bunch of status watchers, we'll just update when
      // anything changes.   In the dispatch thread...
      if(_updateInProgress)
         return;
      
      // Set before the refresh is scheduled, so notifications that arrive before the queued
      // refresh finishes return early. The queued refresh still reads the latest state when it
      // runs.
      _updateInProgress = true;
      
      EventQueue.invokeLater(
         new Runnable()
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
                  // Clearing the flag in finally keeps an exception in updateForm from leaving it
                  // set and blocking every later refresh. The flag is cleared as soon as
                  // updateForm returns, which can be before its asynchronous callbacks have run.
                  _updateInProgress = false;
               }
            }
         }
      );
   }
   
   
   /** This method is called from within the constructor to
    * initialize the form.
    * WARNING: Do NOT modify this code. The content of this method is
    * always regenerated by the Form Editor.
    */
   private void initComponents()
   {

        // Creates every label and separator. The placeholder texts set below are blanked by
        // updateForm on its first run.
        _sampleNameLabel = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        _sampleName = new javax.swing.JLabel();
        _sampleMassLabel = new javax.swing.JLabel();
        _sampleMass = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        _panTypeLabel = new javax.swing.JLabel();
        _panType = new javax.swing.JLabel();
        _operatorLabel = new javax.swing.JLabel();
        _operator = new javax.swing.JLabel();
        _samplePanLabel = new javax.swing.JLabel();
        _samplePan = new javax.swing.JLabel();
        _unitsLabel = new javax.swing.JLabel();

        _sampleNameLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        // Captions come from the resource bundle at this path. getBundle throws
        // MissingResourceException if the bundle is absent, and getString does the same for a
        // missing key.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("resources/MercuryStringResourceEx");
        _sampleNameLabel.setText(bundle.getString("SampleName")); // NOI18N

        jSeparator1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));

        _sampleName.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _sampleName.setText("A SAMPLE NAME");

        _sampleMassLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _sampleMassLabel.setText(bundle.getString("SampleMass")); // NOI18N

        _sampleMass.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _sampleMass.setText("0.00");

        jSeparator2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));

        jSeparator3.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));

        _panTypeLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _panTypeLabel.setText(bundle.getString("PanType")); // NOI18N

        _panType.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _panType.setText("A PAN TYPE");

        _operatorLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _operatorLabel.setText(bundle.getString("Operator")); // NOI18N

        _operator.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _operator.setText("AN OPERATOR");

        _samplePanLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _samplePanLabel.setText(bundle.getString("SamplePan")); // NOI18N

        _samplePan.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        _samplePan.setText("0.00");

        _unitsLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 24));
        // The unit is fixed text, is not localized, and belongs to the sample mass row.
        _unitsLabel.setText("mg");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, all rows sit in one column, pushed right by a container gap of at least
        // 272 and followed by a fixed gap of 228. Each row is a 360-wide caption, an 18 gap and a
        // 360-wide value, and the separators are 780 wide. The mass and pan rows share a
        // non-resizable group, so the mass value stretches to fill that group, which is at least
        // the pan row's 360 + 18 + 70 = 448; the mg label follows both rows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(272, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, 780, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 780, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_operatorLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(_operator, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 780, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_panTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(_panType, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_sampleNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(_sampleName, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(_sampleMassLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(_sampleMass, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(_samplePanLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(_samplePan, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addComponent(_unitsLabel)))
                .addGap(228, 228, 228))
        );
        // Vertically, after a gap of 49 from the top, the order is: sample name, jSeparator2,
        // sample pan, sample mass with its mg unit, jSeparator3, pan type, jSeparator1, operator.
        // The separator numbers therefore do not follow their order on screen, and each caption
        // and value pair is baseline-aligned.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(49, 49, 49)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(_sampleName)
                    .addComponent(_sampleNameLabel))
                .addGap(1, 1, 1)
                .addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(_samplePanLabel)
                    .addComponent(_samplePan))
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(_sampleMassLabel)
                    .addComponent(_sampleMass)
                    .addComponent(_unitsLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(_panTypeLabel)
                    .addComponent(_panType))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(_operatorLabel)
                    .addComponent(_operator))
                .addContainerGap(235, Short.MAX_VALUE))
        );
   }
    /**
     * Binds the base status message to the ModifyProcedureChangedStatus request id. aboutToOpen
     * observes it so that each such status refreshes the form.
     */
    private class MercuryModifyProcedureChangedStatus extends MercuryStatusMessage
    {
       public MercuryModifyProcedureChangedStatus(IMercuryInstrument instrument)
       {
          super(instrument, MercuryRequestId.ModifyProcedureChangedStatus);
       }
    }
    
    /**
     * Binds the base status message to the ProcedureStatusChangedStatus request id, which is the
     * second trigger for refreshing the form.
     */
    private class MercuryProcedureStatusChangedStatus extends MercuryStatusMessage
    {
       public MercuryProcedureStatusChangedStatus(IMercuryInstrument instrument)
       {
          super(instrument, MercuryRequestId.ProcedureStatusChangedStatus);
       }
    }
   
    // Variables declaration - do not modify
    private javax.swing.JLabel _operator;
    private javax.swing.JLabel _panType;
    private javax.swing.JLabel _panTypeLabel;
    /**
     * The value labels are written by updateForm and its callbacks. The fields ending in Label
     * hold fixed captions.
     */
    private javax.swing.JLabel _sampleMass;
    private javax.swing.JLabel _sampleMassLabel;
    private javax.swing.JLabel _sampleName;
    private javax.swing.JLabel _sampleNameLabel;
    private javax.swing.JLabel _samplePan;
    private javax.swing.JLabel _samplePanLabel;
    private javax.swing.JLabel _unitsLabel;
    private javax.swing.JLabel _operatorLabel;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    // End of variables declaration
}
