package FendaDex;

/**
 * Called back with the answer of a cortex request.
 */
public interface IMercuryActionDelegate {
    void complete(Object data);
}
