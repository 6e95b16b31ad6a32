package SelleVia;

import MercuryProcedure.IMercurySegment;
import MercuryProcedure.MercuryBaseProcedure;

import java.util.List;

/**
 * A multi-sample DSC procedure: samples A, B and C, each used or not, with its pan and mass in mg.
 * The arrays hold A, B and C in that order; the sample pan is A's.
 */
public class SelleViaMProcedure extends MercuryBaseProcedure {
    private final boolean[] _useSample;
    private final int[] _samplePanNumber;
    private final float[] _sampleSize;
    private final int _referencePanNumber;

    public SelleViaMProcedure(List<IMercurySegment> segments, boolean[] useSample, int[] samplePanNumber, float[] sampleSize, int referencePanNumber, int panTypeAsInt) {
        super(segments, samplePanNumber[0], panTypeAsInt);
        _useSample = useSample;
        _samplePanNumber = samplePanNumber;
        _sampleSize = sampleSize;
        _referencePanNumber = referencePanNumber;
    }

    public boolean useSampleA() {
        return _useSample[0];
    }

    public boolean useSampleB() {
        return _useSample[1];
    }

    public boolean useSampleC() {
        return _useSample[2];
    }

    public int sampleAPanNumber() {
        return _samplePanNumber[0];
    }

    public int sampleBPanNumber() {
        return _samplePanNumber[1];
    }

    public int sampleCPanNumber() {
        return _samplePanNumber[2];
    }

    public float sampleASize() {
        return _sampleSize[0];
    }

    public float sampleBSize() {
        return _sampleSize[1];
    }

    public float sampleCSize() {
        return _sampleSize[2];
    }

    public int referencePanNumber() {
        return _referencePanNumber;
    }
}
