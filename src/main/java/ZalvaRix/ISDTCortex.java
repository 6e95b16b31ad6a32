package ZalvaRix;

import FendaDex.IMercuryCortex;

/**
 * The cortex of an SDT, which weighs one sample against the reference, or two samples.
 */
public interface ISDTCortex extends IMercuryCortex {
    enum SampleMode {
        Single,
        Dual
    }

    SampleMode sampleMode();

    /**
     * The sample's (in Dual mode sample A's) initial mass in mg.
     */
    double initialWeight();

    /**
     * The reference's (in Dual mode sample B's) initial mass in mg.
     */
    double initialReferenceWeight();
}
