package AlvaBex;

import FendaDex.IMercuryAction;

import java.util.Observable;

/**
 * The TGA cortex, which also weighs the sample.
 */
@SuppressWarnings("deprecation")
public abstract class AlvaBexCortex extends Observable implements ITGACortex {
    /**
     * The sample's initial mass in mg, as the last getInitialWeight read it.
     */
    protected double _initialWeight;

    /**
     * Reads the initial mass into _initialWeight, then answers whether that worked.
     */
    public abstract void getInitialWeight(IMercuryAction<Boolean> done);
}
