/*
 * Checks the texts of the SDT sample tab in Single and Dual sample mode: sampleTab builds one
 * settings text that differs only in sampleMode and passes it to Bench.sampleTab, with
 * preamble.dat holding three length-prefixed names, and each test compares the returned list in
 * exact order.
 */
package ZalvaRix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import FendaDex.Bench;

import java.util.List;

import org.junit.jupiter.api.Test;

class ZalvaRixSampleInfoPageTest {
    static List<String> sampleTab(String mode) throws Exception {
        return Bench.sampleTab("model=SDT\nsegments=Ramp\nsamplePan=1\nreferencePan=2\npanType=22\ninitialWeight=15.327\n"
                + "initialReferenceWeight=14.2\nsampleMode=" + mode + "\n", "preamble.dat", Bench.lengthPrefixed("Kaolin", "Ann", "Talc"));
    }

    @Test
    void singleModeShowsSampleAndReference() throws Exception {
        // Masses are expected with two decimals (15.327 as 15.33, 14.2 as 14.20), and the third
        // name, Talc, is not expected in Single mode.
        assertEquals(List.of("Sample Name", "Kaolin", "Reference Mass", "14.20", "mg", "Pan Type", "Alumina100ul", "Operator", "Ann",
                "Reference Pan", "2", "Sample Pan", "Sample Mass", "1", "15.33", "mg"), sampleTab("Single"));
    }

    @Test
    void dualModeShowsSamplesAAndB() throws Exception {
        // In Dual mode the reference pan and reference weight are expected as sample B's pan and
        // mass, with Talc as sample B's name.
        assertEquals(List.of("Pan Type B", "Alumina100ul", "Sample B Mass", "14.20", "mg", "Operator", "Ann", "Sample B Name", "Talc",
                "Sample B Pan", "2", "Pan Type A", "Alumina100ul", "Sample A Name", "Kaolin", "Sample A Pan", "Sample A Mass", "1", "15.33",
                "mg"), sampleTab("Dual"));
    }
}
