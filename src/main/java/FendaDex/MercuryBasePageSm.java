package FendaDex;

/**
 * The base of the pages laid out for small monitors.
 */
@SuppressWarnings("serial")
public class MercuryBasePageSm extends MercuryBasePage {
    public MercuryBasePageSm(IMercuryApp app, MercuryPageRoleEnum role) {
        super(app, role);
    }
}
