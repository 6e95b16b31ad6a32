package FendaDex;

/**
 * Told which page is current, so that it can offer that page's help.
 */
public interface IMercuryAppDelegate {
    void currentPage(IMercuryPage page);
}
