package FendaDex;

import java.util.Observable;
import java.util.Observer;

/**
 * Tells its observers each time the instrument reports a status message with this id, until
 * close() is called.
 */
@SuppressWarnings("deprecation")
public class MercuryStatusMessage extends Observable {
    private final IMercuryInstrument _instrument;
    private final int _id;
    private final Observer _relay = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            if (arg instanceof Integer && (Integer) arg == _id) {
                setChanged();
                notifyObservers(arg);
            }
        }
    };

    public MercuryStatusMessage(IMercuryInstrument instrument, int id) {
        _instrument = instrument;
        _id = id;
        _instrument.statusMessages().addObserver(_relay);
    }

    public void close() {
        _instrument.statusMessages().deleteObserver(_relay);
    }
}
