/*
 * Drives the application's home page and page stack: swipes and tab changes on the SDT home, the
 * Help and Back buttons, and the lifecycle calls that pages get as they are pushed, found, shown
 * and popped.
 */
package FendaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FendaDex.Bench.Recorder;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class MercuryAppTest {
    /**
     * Sends a press at fromX and a release at toX, 10 pixels lower, so the component sees a
     * horizontal drag.
     */
    static void drag(Component on, int fromX, int toX) throws Exception {
        Bench.edt(() -> {
            on.dispatchEvent(new MouseEvent(on, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, fromX, 300, 1, false, MouseEvent.BUTTON1));
            on.dispatchEvent(new MouseEvent(on, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, toX, 310, 1, false, MouseEvent.BUTTON1));
        });
    }

    @Test
    void homeShowsTheModelsTabsWithTitleHelpBackAndSwipes() throws Exception {
        MercuryApp app = Bench.home(Bench.folder("model=SDT\nsegments=Ramp\n"));
        assertEquals(IMercuryApp.MercuryAppSize.NM, app.getAppSize());
        assertTrue(app.isSDT());
        assertFalse(app.isTGA());
        MercuryTabbedPage home = (MercuryTabbedPage) app.currentPage();
        assertEquals(List.of("SDT"), Bench.texts(app.topPanel()));

        Component segment = Bench.all(home, MercurySegmentPanel.class).get(0);
        // A 40 pixel drag to the right leaves Methods selected, a 200 pixel one switches to
        // Sample, and a 200 pixel drag to the left on the page returns to Methods.
        drag(segment, 300, 340);
        assertEquals(MercuryPageRoleEnum.MethodsPage, home.getCurrentPageRole());
        drag(segment, 300, 500);
        assertEquals(MercuryPageRoleEnum.SampleInfoPage, home.getCurrentPageRole());
        drag(home, 500, 300);
        assertEquals(MercuryPageRoleEnum.MethodsPage, home.getCurrentPageRole());

        // While Help is open, the top panel shows its title and the Help button is disabled; Back
        // returns to the same home instance and enables Help again.
        Bench.click(app.bottomPanel(), "Help");
        assertEquals(List.of("Help"), Bench.texts(app.topPanel()));
        assertFalse(Bench.button(app.bottomPanel(), "Help").isEnabled());
        Bench.click(app.bottomPanel(), "Back");
        assertSame(home, app.currentPage());
        assertEquals(List.of("SDT"), Bench.texts(app.topPanel()));
        assertTrue(Bench.button(app.bottomPanel(), "Help").isEnabled());
    }

    @Test
    void thePageStackKeepsTheLifecycle() throws Exception {
        MercuryApp app = Bench.home(Bench.folder("model=DSC\n"));
        IMercuryPage home = app.currentPage();
        Recorder one = new Recorder(app, "One", MercuryPageRoleEnum.MethodsPage);
        Recorder two = new Recorder(app, "Two", MercuryPageRoleEnum.SampleInfoPage);
        Bench.edt(() -> app.next(one));
        Bench.edt(() -> app.next(two));
        // The locale change reaches only the page on top, so "two" records locale and "one" does
        // not.
        Bench.edt(() -> app.setLocale(Locale.GERMAN));
        assertSame(one, app.find(MercuryPageRoleEnum.MethodsPage));
        assertNull(app.find(MercuryPageRoleEnum.Empty));

        // Going to MethodsPage pops "two", which is closed and removed, and shows "one" again.
        Bench.edt(() -> app.goTo(MercuryPageRoleEnum.MethodsPage));
        assertSame(one, app.currentPage());
        assertEquals(List.of("open", "show", "post", "locale", "close", "remove"), two.calls);
        Bench.edt(() -> app.show(two));
        Bench.edt(app::home);
        assertSame(home, app.currentPage());
        // Showing "two" over "one" closes it, and going home removes it; the app keeps the German
        // locale.
        assertEquals(List.of("open", "show", "post", "close", "show", "post", "close", "remove"), one.calls);
        assertEquals(Locale.GERMAN, app.locale());
    }
}
