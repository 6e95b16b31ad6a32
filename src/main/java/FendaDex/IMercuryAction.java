package FendaDex;

/**
 * Called back with the result of a request.
 */
public interface IMercuryAction<T> {
    void action(T t);
}
