/*
 * Adds the SDT procedure's reference pan number to the base procedure; the sample pan and pan type
 * code are passed to the base constructor unchanged.
 */
package ZalvaRix;

import MercuryProcedure.IMercurySegment;
import MercuryProcedure.MercuryBaseProcedure;

import java.util.List;

/**
 * An SDT procedure.
 */
public class ZalvaRixProcedure extends MercuryBaseProcedure {
    private final int _referencePanNumber;

    public ZalvaRixProcedure(List<IMercurySegment> segments, int samplePanNumber, int referencePanNumber, int panTypeAsInt) {
        super(segments, samplePanNumber, panTypeAsInt);
        _referencePanNumber = referencePanNumber;
    }

    public int referencePanNumber() {
        return _referencePanNumber;
    }
}
