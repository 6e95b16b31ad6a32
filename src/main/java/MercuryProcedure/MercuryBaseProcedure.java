package MercuryProcedure;

import java.util.List;

/**
 * What every model's procedure holds: its segments, the sample pan and the pan type code.
 */
public class MercuryBaseProcedure implements IMercuryProcedure {
    private final List<IMercurySegment> _segments;
    private final int _samplePanNumber;
    /**
     * A MercuryPanType code.
     */
    public final int _panTypeAsInt;

    public MercuryBaseProcedure(List<IMercurySegment> segments, int samplePanNumber, int panTypeAsInt) {
        _segments = segments;
        _samplePanNumber = samplePanNumber;
        _panTypeAsInt = panTypeAsInt;
    }

    @Override
    public List<IMercurySegment> segments() {
        return _segments;
    }

    @Override
    public int samplePanNumber() {
        return _samplePanNumber;
    }

    @Override
    public int panTypeAsInt() {
        return _panTypeAsInt;
    }
}
