// Stand-in for the instrument's message library, which is not available: the procedure status
// that the instrument reports.
package com.tainstruments.mercury.common_messages;

public class ProcedureStatusData {
    public ProcedureRunState runState;
    /** Index of the running segment, counted from 0. */
    public int curSegmentIndex;

    public ProcedureStatusData(ProcedureRunState runState, int curSegmentIndex) {
        this.runState = runState;
        this.curSegmentIndex = curSegmentIndex;
    }
}
