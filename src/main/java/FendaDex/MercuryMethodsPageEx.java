/*
 * Swing page that lists the segments of the procedure currently loaded on the CORTEX as a vertical
 * stack of segment panels. It marks the running segment and offers a button that asks the CORTEX
 * to advance to the next segment. aboutToOpen registers the page as an observer of procedure
 * status, of the CORTEX and of a procedure-changed status message. update reacts to these by
 * calling updateList, which hands off to updateListImpl on the event thread. updateListImpl
 * requests the procedure asynchronously and rebuilds the panel when it arrives. The tab flag and a
 * load counter gate each refresh, and aboutToRemove undoes the registrations.
 */
package FendaDex;

import MercuryProcedure.IMercuryProcedure;
import MercuryProcedure.IMercurySegment;

import com.tainstruments.mercury.common_messages.ProcedureRunState;
import com.tainstruments.mercury.common_messages.ProcedureStatusData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.Timer;

public class MercuryMethodsPageEx extends MercuryBasePage implements IMercuryCortexLoadAware, IMercuryTabSelectable {
 
    /**
     * Monitor held while updateListImpl checks its gates and increments the load counter, so that
     * check and increment happen as one step across threads.
     */
    final Object lock = new Object();
    /**
     * While false, update, updateList, updateListImpl, the retry timer and the delivered result
     * all return without touching the view.
     */
    boolean _tabSelected = true;
    /**
     * True from when scheduleNullRetry starts its timer until that timer fires.
     */
    boolean _nullRetryScheduled = false;
    /**
     * Limits the null-procedure retry to one per opening; aboutToOpen clears it again.
     */
    boolean _procedureRetryAttempted = false;
    /**
     * Number of procedure requests in flight; updateListImpl starts no new request while it is
     * above zero, and isCortexLoading reports it.
     */
    int _cortexLoadCount = 0;
    /**
     * Procedure from the most recent completed request, replaced on each rebuild and possibly
     * null.
     */
    IMercuryProcedure _procedure;
    MercuryModifyProcedureChangedStatus _status;
    
    private JButton _nextSegmentButton;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    
    /** Creates new form MercuryMethodsPageEx */
    public MercuryMethodsPageEx(IMercuryApp app) {
        super(app, MercuryPageRoleEnum.MethodsPage);
        
        initComponents();
        
        // Set Title
        this.setTitle(_app.getLocalizedStringForKey("Method"));        
    }

    @Override
    public boolean isCortexLoading() {
        return _cortexLoadCount > 0;
    }
    
    @Override
    public void setTabSelected(boolean selected) {
        _tabSelected = selected;
    }
    
    private void beginCortexLoad() {
        _cortexLoadCount++;
    }
    
    private void endCortexLoad() {
        // Guarded so a late decrement cannot drive the count negative after aboutToOpen or
        // aboutToRemove reset it to zero while a request was outstanding.
        if (_cortexLoadCount > 0) {
            _cortexLoadCount--;
        }
    }

        
    @Override
    public void aboutToOpen() {
        // Resets all refresh state, so a page reopened after aboutToRemove starts selected, with a
        // fresh one-shot retry and no load counted.
        _tabSelected = true;
        _nullRetryScheduled = false;
        _procedureRetryAttempted = false;
        _cortexLoadCount = 0;
        // We want to be notified when the Cortex Status Message arrives.
        instrument().procedureStatus().addObserver(this);
        
        // We also want to know when the CORTEX comes online
        getApp().instrument().cortex().addObserver(this);
        
        // Register observer of MercuryModifyProcedureChangedStatus
        _status = new MercuryModifyProcedureChangedStatus(getApp().instrument());
        _status.addObserver(this);
               
        // Initialize View
        _nextSegmentButton.setVisible(false);
    }
    
    @Override    
    public void aboutToShow() {
        // Handle any newly installed procedures
        updateList();
        // The list refresh is only queued, so super.aboutToShow runs before the panels are
        // rebuilt.
        super.aboutToShow();
    }
    
    @Override
    public void aboutToRemove() {
        // Clearing the count and the tab flag first makes any response or retry timer still
        // pending after removal return without rebuilding the view.
        _cortexLoadCount = 0;
        _tabSelected = false;
        instrument().procedureStatus().deleteObserver(this);
        getApp().instrument().cortex().deleteObserver(this);
        
        _status.deleteObserver(this);
        // aboutToOpen builds a new status object on each opening, so this instance is not
        // registered again.
        _status.close();  
    }
    
    /**
     * Called from observer callbacks and the retry timer; the real work is deferred to the Swing
     * event thread.
     */
    void updateList() {
        if (!_tabSelected)
            return;
        
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                updateListImpl();
            }
        });
    }
    
    /** Safety net if CORTEX wasn't ready for the first call; retries once per opening. */
    private boolean scheduleNullRetry() {
        // Returns false without scheduling when the tab is hidden or this opening's single retry
        // was already used. Otherwise it arms a 500 ms Swing timer that calls updateList again.
        if (!_tabSelected || _procedureRetryAttempted)
            return false;
        _procedureRetryAttempted = true;
        _nullRetryScheduled = true;
        Timer retryTimer = new Timer(500, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _nullRetryScheduled = false;
                if (_tabSelected)
                    updateList();
            }
        });
        // One-shot; a repeating timer would refresh every 500 ms.
        retryTimer.setRepeats(false);
        retryTimer.start();
        return true;
    }

    void updateListImpl() {
        // A hidden tab, an offline CORTEX or an outstanding request each end the refresh silently;
        // a later notification or the retry starts another attempt.
        synchronized(lock) {
            if (!_tabSelected)
                return;
            if (!instrument().cortex().isOnline())
                return;
            if (_cortexLoadCount > 0)
                return;

            // Counted before the request is sent, so a refresh triggered while it is pending is
            // skipped.
            beginCortexLoad();
            instrument().cortex().procedure(new IMercuryActionDelegate() {
               public void complete(Object data) {
                 
                   // The delivered procedure is captured in a final local for the Runnable, and
                   // all Swing work is queued with invokeLater.
                   final IMercuryProcedure procedure = (IMercuryProcedure)data;
                   
                   try {
                       // The finally lowers the load count as soon as the rebuild is queued, not
                       // after it runs, so a new request can start before this view update has
                       // executed.
                       EventQueue.invokeLater(new Runnable() {
                           public void run() {
                               if (!_tabSelected)
                                   return;
                               _procedure = procedure;
                               // The previous segment panels or message label are cleared before
                               // the view is built for the new procedure.
                               jPanel1.removeAll();
                               
                               // A null procedure shows the no-method message, disables the
                               // next-segment button and uses the one retry per opening. An empty
                               // procedure below shows the same message but schedules no retry.
                               if (_procedure == null) {
                                   JLabel label = new JLabel(getApp().getLocalizedStringForKey("NoMethodLoaded"), JLabel.CENTER);
                                   label.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 28));
                                   // BorderLayout centres the message; a later rebuild with
                                   // segments switches back to a vertical BoxLayout.
                                   jPanel1.setLayout(new BorderLayout());
                                   jPanel1.add(label, BorderLayout.CENTER);
                                   _nextSegmentButton.setEnabled(false);
                                   MercuryMethodsPageEx.this.revalidate();
                                   MercuryMethodsPageEx.this.repaint();
                                   scheduleNullRetry();
                                   return;
                               }
                               
                               // Do we have any segments?
                               if (_procedure.segments().isEmpty()) {
                                   JLabel label = new JLabel(getApp().getLocalizedStringForKey("NoMethodLoaded"), JLabel.CENTER);
                                   label.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 28));
                                   jPanel1.setLayout(new BorderLayout());
                                   jPanel1.add(label, BorderLayout.CENTER);
                                   _nextSegmentButton.setEnabled(false);
                                   MercuryMethodsPageEx.this.revalidate();
                                   MercuryMethodsPageEx.this.repaint();
                                   return;
                               }
                                  
                               // Layout the segments
                               jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));
                               jScrollPane1.setBorder(BorderFactory.createEmptyBorder());
                               jScrollPane1.getVerticalScrollBar().setPreferredSize(new Dimension(80, 0));
                               
                               // Status is read once, so the button state and the running marker
                               // below use the same snapshot.
                               ProcedureStatusData procedureStatus = _app.instrument().procedureStatus().get();    
       
                               // add the segments and scroll to the segment currently running                                    
                               _nextSegmentButton.setEnabled(procedureStatus.runState == ProcedureRunState.TEST);
                               // Starts at -1 and is incremented at the top of each pass, so the
                               // first segment gets index 0, matching curSegmentIndex.
                               int segmentIndex = -1;
                               int runningSegmentIndex = -1;
                               MercurySegmentPanel runningSegmentPanel = null;
                               
                               // add segments and find running segment if it exists
                               for (IMercurySegment segment : _procedure.segments()) {
                                   segmentIndex++;
                                   
                                   // A null segment raises an alert and stops the loop; the
                                   // segments already added stay displayed.
                                   if (segment == null) {
                                       getApp().alert("Error", "Unknown segment encountered!");
                                       break;  
                                   }
                                   
                                   // Add the segment panel itself to the layout panel
                                   MercurySegmentPanel panel = new MercurySegmentPanel(getApp(), segment);
                                   
                                   // set segment panel alignment
                                   panel.setAlignmentX(0.0f);
                                   
                                   jPanel1.add(panel);
                                   
                                   // A segment is marked running only in TEST run state; for
                                   // example, curSegmentIndex 2 marks the third panel added.
                                   if (procedureStatus.runState == ProcedureRunState.TEST && (procedureStatus.curSegmentIndex == segmentIndex)) {
                                       panel.setRunning(true);
                                       runningSegmentPanel = panel;
                                       runningSegmentIndex = segmentIndex;
                                   }
                                 } // end foreach segment in procedure
                                 
                                 // scroll to the running segment if one was found
                                 if (runningSegmentPanel != null) {
                                     // vertical offset of the running segment, 65 px per segment
                                     int runningSegmentY = ((runningSegmentIndex + 1) * 65);
                                     // Example: running index 2 gives y = (2 + 1) * 65 = 195, with
                                     // the panel's current width and height.
                                     Rectangle rec = new Rectangle(0, runningSegmentY, runningSegmentPanel.getSize().width, runningSegmentPanel.getSize().height);
                                     jPanel1.scrollRectToVisible(rec);
                                 }
                                 
                                 // Components were removed and added after layout, so the page is
                                 // revalidated and repainted.
                                 MercuryMethodsPageEx.this.revalidate();
                                 MercuryMethodsPageEx.this.repaint();
                           } // run
                       }); // invokeLater
                  } finally {
                      endCortexLoad();
                  }
               } // complete                
            });   // procedure           
        }
    }

    /**
     * Builds the 1280x539 page: a scroll pane 1105 px wide holding jPanel1, with the next-segment
     * button 83 px wide to its right.
     */
    private void initComponents() {

        _nextSegmentButton = new JButton();
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();

        setBackground(new Color(255, 255, 255));
        setMaximumSize(new Dimension(1280, 539));
        setOpaque(false);
        setPreferredSize(new Dimension(1280, 539));

        _nextSegmentButton.setFont(new Font("Tahoma", Font.PLAIN, 24)); // NOI18N
_nextSegmentButton.setIcon(new ImageIcon(getClass().getResource("/resources/arrow-GR_DN.png")));    
        _nextSegmentButton.setBorderPainted(false);
        _nextSegmentButton.setContentAreaFilled(false);
        _nextSegmentButton.setMaximumSize(new Dimension(200, 100));
        _nextSegmentButton.setMinimumSize(new Dimension(200, 100));
        _nextSegmentButton.setPreferredSize(new Dimension(200, 100));
        _nextSegmentButton.setRequestFocusEnabled(false);
        _nextSegmentButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                _nextSegmentButtonActionPerformed(evt);
            }
        });

        jScrollPane1.setBackground(new Color(255, 255, 255));
        jScrollPane1.setBorder(null);
        jScrollPane1.setDoubleBuffered(true);
        jScrollPane1.setOpaque(false);

        jPanel1.setBackground(new Color(255, 255, 255));

        // BoxLayout stacks segment panels top to bottom; updateListImpl swaps in a BorderLayout
        // when showing the no-method message.
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));
        jScrollPane1.setViewportView(jPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The left container gap is at least 74 px and stretches without limit, so the fixed-width
        // scroll pane and button stay right-aligned.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(74, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 1105, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(_nextSegmentButton, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically the scroll pane fills the height, while the button keeps 127 px at the top
        // above a gap that prefers 388 px but can shrink to 0 or stretch.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_nextSegmentButton, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 388, Short.MAX_VALUE)))
                .addContainerGap())
        );
    }

    /**
     * Only sends the command; updateListImpl enables the button only while the run state is TEST,
     * and the list refreshes when a later notification arrives.
     */
    private void _nextSegmentButtonActionPerformed(ActionEvent evt) {
        // Send a CORTEX command to go to the next segment
         instrument().cortex().gotoNextSegment();
    }

    @Override
    public void update(Observable o, Object arg) {
        // CORTEX notifications refresh only when the argument is the string ProcedureChanged; any
        // other observable refreshes on every notification, subject to the tab flag.
        if (!_tabSelected)
            return;
        // Self-filter
        if (o instanceof IMercuryCortex) {
            if (!"ProcedureChanged".equals(arg))
                return;
        }
        
        updateList();
    }
    
    /**
     * Status message that notifies observers when the loaded procedure has been modified.
    */
    public class MercuryModifyProcedureChangedStatus extends MercuryStatusMessage {       
       /**
        * Binds the status message to the ModifyProcedureChangedStatus request id of the given
        * instrument.
        */
       public MercuryModifyProcedureChangedStatus(IMercuryInstrument instrument) {
             // Value to register for
             super(instrument, MercuryRequestId.ModifyProcedureChangedStatus);
       }
    }
}
