// Stand-in for the instrument's cortex, which is part of a device: every call is answered by the
// stand-in instrument, at once and on the caller's thread.
package StandIn;

import FendaDex.IMercuryAction;
import FendaDex.IMercuryActionDelegate;
import FendaDex.IMercuryCortex;
import FendaDex.MercuryFile;

interface StandInCortexLink extends IMercuryCortex {
    StandInInstrument instrument();

    /**
     * Tells the observers "ProcedureChanged".
     */
    void procedureChanged();

    @Override
    default boolean isOnline() {
        return instrument().isOnline();
    }

    @Override
    default void procedure(IMercuryActionDelegate done) {
        instrument().procedure(done);
    }

    @Override
    default void readFile(MercuryFile file, IMercuryAction<Boolean> done) {
        instrument().readFile(file, done);
    }

    @Override
    default void gotoNextSegment() {
        instrument().gotoNextSegment();
    }
}
