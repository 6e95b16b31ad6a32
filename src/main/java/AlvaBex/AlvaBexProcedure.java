/*
 * Holds a TGA procedure's segments, sample pan number and pan type code, all kept by the base
 * class.
 */
package AlvaBex;

import MercuryProcedure.IMercurySegment;
import MercuryProcedure.MercuryBaseProcedure;

import java.util.List;

/**
 * A TGA procedure.
 */
public class AlvaBexProcedure extends MercuryBaseProcedure {
    public AlvaBexProcedure(List<IMercurySegment> segments, int samplePanNumber, int panTypeAsInt) {
        super(segments, samplePanNumber, panTypeAsInt);
    }
}
