package FendaDex;

/**
 * An entry of the instrument's error dictionary.
 */
public class MercuryNodeErrorEntry {
}
