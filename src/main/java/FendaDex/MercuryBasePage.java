/*
 * Holds what each page shares: the app it calls back, a role fixed at construction and a title
 * that stays null until setTitle. Help comes from the app's page factory by role; every lifecycle,
 * swipe, locale and observer hook is empty here, so subclasses override only those they need.
 */
package FendaDex;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

/**
 * The base of every page: its application, role and title, help through the page factory, and
 * lifecycle calls that do nothing until a page overrides them.
 */
@SuppressWarnings({"serial", "deprecation"})
public class MercuryBasePage extends JPanel implements IMercuryPage, Observer {
    protected IMercuryApp _app;
    private final MercuryPageRoleEnum _role;
    private String _title;

    public MercuryBasePage(IMercuryApp app, MercuryPageRoleEnum role) {
        _app = app;
        _role = role;
    }

    public IMercuryApp getApp() {
        return _app;
    }

    @Override
    public void setApp(IMercuryApp app) {
        _app = app;
    }

    public IMercuryInstrument instrument() {
        return _app.instrument();
    }

    @Override
    public String title() {
        return _title;
    }

    public void setTitle(String title) {
        _title = title;
    }

    @Override
    public MercuryPageRoleEnum role() {
        return _role;
    }

    @Override
    public Boolean hasHelp() {
        // Builds a whole help page just to test for one; with MercuryApp that is a bundle lookup
        // keyed on "Help" plus the role name.
        return getApp().pageFactory().helpFor(role()) != null;
    }

    @Override
    public void showHelp() {
        // Pushes help over this page with next, so Back returns here; without help, nothing
        // happens.
        IMercuryPage help = getApp().pageFactory().helpFor(role());
        if (help != null) {
            getApp().next(help);
        }
    }

    @Override
    public void aboutToOpen() {
    }

    @Override
    public void aboutToShow() {
    }

    @Override
    public void postShow() {
    }

    @Override
    public void aboutToClose() {
    }

    @Override
    public void aboutToRemove() {
    }

    @Override
    public void licenseChanged() {
    }

    @Override
    public void localeChanged() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
