package MercuryProcedure;

import java.util.List;

/**
 * A procedure loaded on the instrument.
 */
public interface IMercuryProcedure {
    List<IMercurySegment> segments();

    int samplePanNumber();

    int panTypeAsInt();
}
