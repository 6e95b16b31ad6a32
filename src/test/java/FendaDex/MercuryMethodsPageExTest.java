/*
 * Checks the Methods page: it lists the procedure's segments, marks the running one, follows
 * segment changes and file rewrites, and handles a missing procedure with one retry.
 */
package FendaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FendaDex.Bench.HeldInstrument;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class MercuryMethodsPageExTest {
    static List<String> segments(MercuryApp app) {
        return Bench.texts((MercuryBasePage) app.currentPage());
    }

    /**
     * The running segment is the last panel whose background is not white; -1 means that none is
     * marked.
     */
    static int running(MercuryApp app) {
        List<MercurySegmentPanel> panels = Bench.all((MercuryBasePage) app.currentPage(), MercurySegmentPanel.class);
        int running = -1;
        for (int i = 0; i < panels.size(); i++) {
            if (!Color.WHITE.equals(panels.get(i).getBackground())) {
                running = i;
            }
        }
        return running;
    }

    @Test
    void listsSegmentsMarksTheRunningOneAndRefreshes() throws Exception {
        Path dir = Bench.folder("model=TGA\nrunState=TEST\nrunningSegment=1\nsegments=Equilibrate at 40 °C|Ramp 10 °C/min|Isothermal 5 min\n");
        MercuryApp app = Bench.home(dir);
        assertEquals(List.of("Equilibrate at 40 °C", "Ramp 10 °C/min", "Isothermal 5 min"), segments(app));
        assertEquals(1, running(app));

        // The segment change shows up asynchronously, so the test waits for the mark to move from
        // 1 to 2.
        Bench.edt(() -> app.instrument().cortex().gotoNextSegment());
        Bench.await(() -> running(app) == 2);

        // Rewriting the properties with two segments and an IDLE run changes the list and clears
        // the mark.
        Files.writeString(dir.resolve("instrument.properties"), "model=TGA\nrunState=IDLE\nsegments=Jump to 35 °C|Ramp 5 °C/min\n");
        Bench.await(() -> segments(app).equals(List.of("Jump to 35 °C", "Ramp 5 °C/min")));
        assertEquals(-1, running(app));
    }

    @Test
    void withoutAProcedureSaysSoAndRetriesOnce() throws Exception {
        HeldInstrument instrument = new HeldInstrument("TGA");
        MercuryApp app = new MercuryApp(instrument);
        Bench.edt(app::home);
        // Answering the first request with null shows "No method loaded" and leads to one more
        // request.
        Bench.edt(() -> instrument.requests.get(0).complete(null));
        assertEquals("No method loaded", Bench.texts((MercuryBasePage) app.currentPage()).get(0));

        Bench.await(() -> instrument.requests.size() == 2);
        Bench.edt(() -> instrument.requests.get(1).complete(null));
        // After the second null answer, an 800 ms wait shows that no third request is made.
        Thread.sleep(800);
        Bench.settle();
        assertEquals(2, instrument.requests.size());
        assertTrue(Bench.texts((MercuryBasePage) app.currentPage()).contains("No method loaded"));
    }
}
