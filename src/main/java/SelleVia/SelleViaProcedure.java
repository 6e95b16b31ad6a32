/*
 * Holds what a DSC procedure adds to the base procedure: the reference pan number and the sample
 * mass in mg. The sample pan and pan type code go up to the base constructor, and both new fields
 * are fixed at construction.
 */
package SelleVia;

import MercuryProcedure.IMercurySegment;
import MercuryProcedure.MercuryBaseProcedure;

import java.util.List;

/**
 * A DSC procedure, coin-cell DSC included.
 */
public class SelleViaProcedure extends MercuryBaseProcedure {
    private final int _referencePanNumber;
    private final float _sampleSize;

    public SelleViaProcedure(List<IMercurySegment> segments, int samplePanNumber, int referencePanNumber, int panTypeAsInt, float sampleSize) {
        super(segments, samplePanNumber, panTypeAsInt);
        _referencePanNumber = referencePanNumber;
        _sampleSize = sampleSize;
    }

    public int referencePanNumber() {
        return _referencePanNumber;
    }

    /**
     * The sample mass in mg.
     */
    public float sampleSize() {
        return _sampleSize;
    }
}
