/*
 * Captures what AppVersion.main prints by swapping System.out for an in-memory stream, then checks
 * both version lines.
 */
package FendaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AppVersionTest {
    @Test
    void mainPrintsBothVersionLines() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            AppVersion.main(new String[0]);
        } finally {
            // Restoring the stream in finally keeps later output out of the buffer even if main
            // throws.
            System.setOut(out);
        }
        assertEquals("Version: 1.0.4.357" + System.lineSeparator() + "Static Version: 1.0.4.357" + System.lineSeparator(),
                printed.toString());
    }
}
