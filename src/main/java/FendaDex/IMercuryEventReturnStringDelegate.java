package FendaDex;

/**
 * Receives the text a keyboard returns.
 */
public interface IMercuryEventReturnStringDelegate {
}
