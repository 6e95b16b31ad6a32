package FendaDex;

/**
 * Ids of the status messages the instrument reports.
 */
public final class MercuryRequestId {
    public static final int ModifyProcedureChangedStatus = 17039371;
    public static final int ProcedureStatusChangedStatus = 131075;
}
