/*
 * Exercises MercuryTabbedPage: the home page's Method and Sample tabs, sub-pages opened only when
 * first selected, how license and locale changes and closing reach them, replacing the pages,
 * blocking tab changes while the current page's procedure request is unanswered, and where help
 * comes from.
 */
package FendaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FendaDex.Bench.HeldInstrument;
import FendaDex.Bench.Recorder;
import StandIn.StandInInstrument;

import java.util.List;
import java.util.Locale;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

class MercuryTabbedPageTest {
    static final String TGA = "model=TGA\nsegments=Ramp\n";

    @Test
    void homeTabsSwitchByClickAndSwipe() throws Exception {
        MercuryApp app = Bench.home(Bench.folder(TGA));
        MercuryTabbedPage home = (MercuryTabbedPage) app.currentPage();
        assertEquals(MercuryPageRoleEnum.MethodsPage, home.getCurrentPageRole());
        Bench.click(home, "Sample");
        assertEquals(MercuryPageRoleEnum.SampleInfoPage, home.getCurrentPageRole());
        // Swiping left from Sample goes to Methods and stops there; swiping right goes back to
        // Sample.
        Bench.edt(home::swipeLeft);
        assertEquals(MercuryPageRoleEnum.MethodsPage, home.getCurrentPageRole());
        Bench.edt(home::swipeLeft);
        assertEquals(MercuryPageRoleEnum.MethodsPage, home.getCurrentPageRole());
        Bench.edt(home::swipeRight);
        assertEquals(MercuryPageRoleEnum.SampleInfoPage, home.getCurrentPageRole());
    }

    @Test
    void pagesOpenLazilyAndOnlyOpenedOnesFollowTheLifecycle() throws Exception {
        MercuryApp app = new MercuryApp(new StandInInstrument(Bench.folder(TGA)));
        Recorder start = new Recorder(app, "Start", MercuryPageRoleEnum.None);
        Recorder a = new Recorder(app, "A", MercuryPageRoleEnum.None);
        Recorder b = new Recorder(app, "B", MercuryPageRoleEnum.None);
        Recorder c = new Recorder(app, "C", MercuryPageRoleEnum.None);
        MercuryTabbedPage tabs = new MercuryTabbedPage(app, MercuryPageRoleEnum.None);
        tabs.pages(new IMercuryPage[] {a, b, c});
        Bench.edt(() -> app.next(start));
        Bench.edt(() -> app.next(tabs));
        // A is opened, shown and post-shown when the tabs open, then shown once more; B stays
        // untouched until its tab is clicked.
        assertEquals(List.of("open", "show", "post", "show"), a.calls);
        assertTrue(b.calls.isEmpty());

        Bench.click(tabs, "B");
        // B gets open and show, without post, when it is first selected.
        assertEquals(List.of("open", "show"), b.calls);
        Bench.edt(tabs::licenseChanged);
        Bench.edt(() -> app.setLocale(Locale.GERMAN));
        // C, never selected, still receives the license and locale changes.
        assertEquals(List.of("license", "locale"), c.calls);

        b.calls.clear();
        // Backing out closes and removes only opened pages, leaves C's record unchanged, and sets
        // A's app to null.
        Bench.edt(app::back);
        assertEquals(List.of("close", "remove"), b.calls);
        assertEquals(List.of("license", "locale"), c.calls);
        assertNull(a.getApp());
    }

    @Test
    void newPagesReplaceTheTabsAndTheShownPage() throws Exception {
        MercuryApp app = new MercuryApp(new StandInInstrument(Bench.folder(TGA)));
        MercuryTabbedPage tabs = new MercuryTabbedPage(app, MercuryPageRoleEnum.None);
        tabs.pages(new IMercuryPage[] {new Recorder(app, "A", MercuryPageRoleEnum.None), new Recorder(app, "B", MercuryPageRoleEnum.None)});
        Bench.edt(() -> app.next(tabs));
        Recorder c = new Recorder(app, "C", MercuryPageRoleEnum.None);
        // Pages set after opening take effect on the next aboutToOpen: the buttons become C and D,
        // and only C, the first page, is in the component tree.
        tabs.pages(new IMercuryPage[] {c, new Recorder(app, "D", MercuryPageRoleEnum.None)});
        Bench.edt(tabs::aboutToOpen);
        assertEquals(List.of("C", "D"), Bench.all(tabs, JRadioButton.class).stream().map(JRadioButton::getText).toList());
        assertEquals(List.of(c), Bench.all(tabs, Recorder.class));
    }

    @Test
    void noSwitchWhileTheCurrentPageIsLoading() throws Exception {
        HeldInstrument instrument = new HeldInstrument("DSC");
        MercuryApp app = new MercuryApp(instrument);
        Bench.edt(app::home);
        MercuryTabbedPage home = (MercuryTabbedPage) app.currentPage();
        // Home's Methods tab makes one procedure request at once, and the held instrument leaves
        // it unanswered.
        assertEquals(1, instrument.requests.size());

        // While that request is pending, clicking Sample leaves Method selected and the Sample
        // button unselected.
        Bench.click(home, "Sample");
        assertEquals(MercuryPageRoleEnum.MethodsPage, home.getCurrentPageRole());
        assertTrue(Bench.button(home, "Method").isSelected());
        assertFalse(Bench.button(home, "Sample").isSelected());

        // Answering with null ends the loading, so the same click now switches tabs.
        Bench.edt(() -> instrument.requests.get(0).complete(null));
        Bench.click(home, "Sample");
        assertEquals(MercuryPageRoleEnum.SampleInfoPage, home.getCurrentPageRole());
    }

    @Test
    void helpComesFromTheSubPageOrElseFromTheFactory() throws Exception {
        MercuryApp app = Bench.home(Bench.folder(TGA));
        IMercuryPage home = app.currentPage();
        // The home page's help comes from its current sub-page and mentions the method's segments.
        assertTrue(home.hasHelp());
        Bench.edt(home::showHelp);
        assertEquals("Help", app.currentPage().title());
        assertTrue(Bench.texts((MercuryBasePage) app.currentPage()).get(0).contains("segments of the loaded method"));

        Recorder plain = new Recorder(app, "Plain", MercuryPageRoleEnum.None);
        // Plain has no help of its own, so the SampleInfoPage role supplies help text about the
        // sample; with no role, there is no help.
        MercuryTabbedPage tabs = new MercuryTabbedPage(app, new IMercuryPage[] {plain}, MercuryPageRoleEnum.SampleInfoPage);
        assertTrue(tabs.hasHelp());
        Bench.edt(tabs::showHelp);
        assertTrue(Bench.texts((MercuryBasePage) app.currentPage()).get(0).contains("sample of the loaded method"));
        assertFalse(new MercuryTabbedPage(app, new IMercuryPage[] {plain}).hasHelp());
    }
}
