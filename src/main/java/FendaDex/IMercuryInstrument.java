package FendaDex;

import com.tainstruments.mercury.common_messages.ProcedureStatusData;

/**
 * The instrument the application is connected to.
 */
public interface IMercuryInstrument {
    /**
     * The run state and running segment of the procedure; observers hear each new status.
     */
    MercuryObservable<ProcedureStatusData> procedureStatus();

    /**
     * Observers hear the id of each status message the instrument reports.
     */
    MercuryObservable<Integer> statusMessages();

    IMercuryCortex cortex();

    /**
     * The instrument's model: TGA, Nano, DSC, CoinCellDSC, DSCM or SDT.
     */
    String model();
}
