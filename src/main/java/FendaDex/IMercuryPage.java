package FendaDex;

/**
 * A page the application shows: its title and role, its help, and the calls of its lifecycle.
 */
public interface IMercuryPage {
    String title();

    MercuryPageRoleEnum role();

    Boolean hasHelp();

    void showHelp();

    /** Once, when the page first comes. */
    void aboutToOpen();

    /** Each time the page is about to be shown. */
    void aboutToShow();

    /** Each time the page has been shown. */
    void postShow();

    /** When the page is left. */
    void aboutToClose();

    /** When the page is dropped. */
    void aboutToRemove();

    void licenseChanged();

    void localeChanged();

    void setApp(IMercuryApp app);

    void swipeLeft();

    void swipeRight();
}
