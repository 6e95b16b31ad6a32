/*
 * Exercises MercuryTabbedPageSm on a TGA app: selecting tabs by click, index and swipe, the
 * lifecycle calls its pages get, help that depends on the tab's role, replacing pages and hiding
 * tabs.
 */
package FendaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FendaDex.Bench.Recorder;
import StandIn.StandInInstrument;

import java.util.List;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

class MercuryTabbedPageSmTest {
    MercuryApp app;
    Recorder a;
    Recorder b;
    Recorder c;
    MercuryTabbedPageSm tabs;

    void open() throws Exception {
        app = new MercuryApp(new StandInInstrument(Bench.folder("model=TGA\n")));
        a = new Recorder(app, "A", MercuryPageRoleEnum.None);
        b = new Recorder(app, "B", MercuryPageRoleEnum.MethodsPage);
        c = new Recorder(app, "C", MercuryPageRoleEnum.None);
        tabs = new MercuryTabbedPageSm(app, new IMercuryPage[] {a, b, c});
        // Start sits under the tabs, so popping the tabs page has a page to return to.
        Bench.edt(() -> app.next(new Recorder(app, "Start", MercuryPageRoleEnum.None)));
        Bench.edt(() -> app.next(tabs));
    }

    @Test
    void tabsSwitchBySelectClickAndSwipeWithTheLifecycleAndHelp() throws Exception {
        open();
        assertEquals(0, tabs.selectedTabIndex());
        assertEquals(List.of("open", "show", "post"), a.calls);
        // Tab A has the None role and no help; tab B, with the MethodsPage role, has help.
        assertFalse(tabs.hasHelp());

        Bench.click(tabs, "B");
        assertEquals(1, tabs.selectedTabIndex());
        assertTrue(tabs.hasHelp());
        // Two right swipes from B stop at C, the last tab, at index 2.
        Bench.edt(tabs::swipeRight);
        Bench.edt(tabs::swipeRight);
        assertEquals(2, tabs.selectedTabIndex());
        Bench.edt(() -> tabs.selectTab(1));
        Bench.edt(tabs::showHelp);
        assertEquals("Help", app.currentPage().title());

        // The first back leaves Help; the second pops the tabs, which closes and removes C, a page
        // that had been opened.
        Bench.edt(app::back);
        c.calls.clear();
        Bench.edt(app::back);
        assertEquals(List.of("close", "remove"), c.calls);
    }

    @Test
    void newPagesReplaceTheTabsThatSelectAndHideReach() throws Exception {
        open();
        MercuryTabbedPageSm later = new MercuryTabbedPageSm(app, MercuryPageRoleEnum.None);
        later.pages(new IMercuryPage[] {a, b});
        // The second pages call replaces the first, so only C and A get buttons.
        later.pages(new IMercuryPage[] {c, a});
        Bench.edt(() -> app.next(later));
        assertEquals(List.of("C", "A"), Bench.all(later, JRadioButton.class).stream().map(JRadioButton::getText).toList());
        Bench.edt(() -> later.selectTab(1));
        assertEquals(1, later.selectedTabIndex());
        later.setTabVisibility(0, false);
        assertFalse(Bench.button(later, "C").isVisible());
    }

    @Test
    void swipesSkipAHiddenTab() throws Exception {
        open();
        tabs.setTabVisibility(1, false);
        // Hiding index 7, beyond the three tabs, raises no error.
        tabs.setTabVisibility(7, false);
        // With B hidden, swipes step between A and C, and B never gets a lifecycle call.
        Bench.edt(tabs::swipeRight);
        assertEquals(2, tabs.selectedTabIndex());
        Bench.edt(tabs::swipeLeft);
        assertEquals(0, tabs.selectedTabIndex());
        assertTrue(b.calls.isEmpty());
    }
}
