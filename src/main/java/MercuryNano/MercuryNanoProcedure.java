/*
 * A procedure type for the Nano model, adding nothing to the segments, sample pan and pan type
 * code the base holds.
 */
package MercuryNano;

import MercuryProcedure.IMercurySegment;
import MercuryProcedure.MercuryBaseProcedure;

import java.util.List;

/**
 * A Nano procedure.
 */
public class MercuryNanoProcedure extends MercuryBaseProcedure {
    public MercuryNanoProcedure(List<IMercurySegment> segments, int samplePanNumber, int panTypeAsInt) {
        super(segments, samplePanNumber, panTypeAsInt);
    }
}
