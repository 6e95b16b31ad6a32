// Stand-in for an SDT's cortex, which is part of a device: sample mode and weights come from the
// file.
package StandIn;

import ZalvaRix.ISDTCortex;

class StandInSdtCortex extends StandInCortex implements ISDTCortex {
    StandInSdtCortex(StandInInstrument instrument) {
        super(instrument);
    }

    @Override
    public SampleMode sampleMode() {
        return SampleMode.valueOf(instrument().text("sampleMode", "Single"));
    }

    @Override
    public double initialWeight() {
        return instrument().number("initialWeight");
    }

    @Override
    public double initialReferenceWeight() {
        return instrument().number("initialReferenceWeight");
    }
}
