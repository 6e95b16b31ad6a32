// Stand-in for a TGA's cortex, which is part of a device: the initial weight is the file's
// initialWeight.
package StandIn;

import AlvaBex.AlvaBexCortex;
import FendaDex.IMercuryAction;

class StandInTgaCortex extends AlvaBexCortex implements StandInCortexLink {
    private final StandInInstrument _instrument;

    StandInTgaCortex(StandInInstrument instrument) {
        _instrument = instrument;
    }

    @Override
    public StandInInstrument instrument() {
        return _instrument;
    }

    @Override
    public void procedureChanged() {
        setChanged();
        notifyObservers("ProcedureChanged");
    }

    @Override
    public void getInitialWeight(IMercuryAction<Boolean> done) {
        _initialWeight = _instrument.number("initialWeight");
        done.action(true);
    }
}
