package MercuryProcedure;

/**
 * One segment of a procedure.
 */
public interface IMercurySegment {
    /**
     * The segment as the methods page shows it, for example "Ramp 10.00 °C/min to 300.00 °C".
     */
    String text();
}
