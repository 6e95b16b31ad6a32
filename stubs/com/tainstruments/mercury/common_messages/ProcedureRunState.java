// Stand-in for the instrument's message library, which is not available: the run states that the
// pages compare with.
package com.tainstruments.mercury.common_messages;

public enum ProcedureRunState {
    /** No procedure is running. */
    IDLE,
    /** A procedure is running. */
    TEST
}
