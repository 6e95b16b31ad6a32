// Stand-in for the cortex of a device with no weighing of its own (Nano, DSC, coin-cell DSC,
// multi-sample DSC).
package StandIn;

import java.util.Observable;

@SuppressWarnings("deprecation")
class StandInCortex extends Observable implements StandInCortexLink {
    private final StandInInstrument _instrument;

    StandInCortex(StandInInstrument instrument) {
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
}
