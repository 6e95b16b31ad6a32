/*
 * Checks the TGA Sample tab, built from instrument properties and a preamble of sample name then
 * operator, and when that tab shows the sample mass.
 */
package AlvaBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import FendaDex.Bench;

import java.util.List;

import org.junit.jupiter.api.Test;

class AlvaBexSampleInfoPageTest {
    static List<String> sampleTab(String properties) throws Exception {
        return Bench.sampleTab(properties, "preamble.dat", Bench.lengthPrefixed("Calcium oxalate", "Ann"));
    }

    @Test
    void tgaShowsPanNameOperatorAndTheCortexMassDuringTest() throws Exception {
        // Code 14 shows as Platinum, and mass 10.4821 is trimmed to 10.48 because the model is TGA
        // and the run is in TEST.
        assertEquals(List.of("Operator", "Ann", "Pan Type", "Platinum", "Sample Name", "Calcium oxalate", "Sample Mass", "10.48",
                "Sample Pan", "2", "mg"),
                sampleTab("model=TGA\nrunState=TEST\nsegments=Ramp\nsamplePan=2\npanType=14\ninitialWeight=10.4821\n"));
    }

    @Test
    void noMassOutsideTestNorWithoutATgaCortex() throws Exception {
        // An idle TGA and a Nano under test both leave Sample Mass empty.
        for (String model : new String[] {"model=TGA\nrunState=IDLE\n", "model=Nano\nrunState=TEST\n"}) {
            assertEquals(List.of("Operator", "Ann", "Pan Type", "Platinum50ul", "Sample Name", "Calcium oxalate", "Sample Mass", "",
                    "Sample Pan", "3", "mg"),
                    sampleTab(model + "segments=Ramp\nsamplePan=3\npanType=24\ninitialWeight=10.4821\n"));
        }
    }
}
