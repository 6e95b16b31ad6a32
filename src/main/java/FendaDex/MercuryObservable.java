package FendaDex;

import java.util.Observable;

/**
 * A value that tells its observers, with the value as the argument, each time it is set.
 */
@SuppressWarnings("deprecation")
public class MercuryObservable<T> extends Observable {
    private volatile T _value;

    public MercuryObservable(T value) {
        _value = value;
    }

    public T get() {
        return _value;
    }

    public void set(T value) {
        _value = value;
        setChanged();
        notifyObservers(value);
    }
}
