/*
 * Checks the multi-sample DSCM Sample tab, which is filled from per-sample properties and a JSON
 * preamble of sample names and operator.
 */
package SelleVia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import FendaDex.Bench;

import java.util.List;

import org.junit.jupiter.api.Test;

class SelleViaMSampleInfoPageTest {
    @Test
    void showsTheUsedSamplesReferencePanTypeNamesAndOperator() throws Exception {
        // Sample C is unused, so its name, pan and mass show empty even though its properties are
        // set; pan type code 2 shows as TzeroAlumHermetic.
        assertEquals(List.of("Sample A Name", "Flake", "Sample A Pan", "Sample A Mass", "1", "5.2",
                "Sample B Name", "Pellet", "Sample B Pan", "Sample B Mass", "2", "4.8",
                "Sample C Name", "", "Sample C Pan", "Sample C Mass", "", "",
                "Reference Pan", "4", "Pan Type", "TzeroAlumHermetic", "Operator", "Ann", "mg", "mg", "mg"),
                Bench.sampleTab("model=DSCM\nsegments=Ramp\nreferencePan=4\npanType=2\nsampleA.use=true\nsampleA.pan=1\nsampleA.mass=5.2\n"
                        + "sampleB.use=true\nsampleB.pan=2\nsampleB.mass=4.8\nsampleC.use=false\nsampleC.pan=3\nsampleC.mass=1\n",
                        "preambleJson.dat",
                        Bench.lengthPrefixed("{\"SampleAName\":\"Flake\",\"SampleBName\":\"Pellet\",\"SampleCName\":\"\",\"Operator\":\"Ann\"}")));
    }
}
