package FendaDex;

/**
 * The kinds of alert and the answers they give.
 */
public final class MercuryAlert {
    public enum MercuryAlertAnswer {
        OK
    }

    public enum MercuryAlertType {
    }

    public enum MercuryAlertProperty {
    }
}
