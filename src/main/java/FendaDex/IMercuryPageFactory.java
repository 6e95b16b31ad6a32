package FendaDex;

public interface IMercuryPageFactory {
    /**
     * The help page for a role, or null where there is none.
     */
    IMercuryPage helpFor(MercuryPageRoleEnum role);
}
