/*
 * Checks the DSC Sample tab: pans, pan type, trimmed mass, name and operator from the common
 * preamble; the coin-cell layout from a JSON preamble; and loading the procedure only when the tab
 * is selected.
 */
package SelleVia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import FendaDex.Bench;
import FendaDex.Bench.HeldInstrument;
import FendaDex.MercuryApp;
import FendaDex.MercuryBasePage;

import java.util.List;

import org.junit.jupiter.api.Test;

class SelleViaSampleInfoPageTest {
    static List<String> sampleTab(String properties, String preamble, byte[] bytes) throws Exception {
        // Each case adds one segment, sample pan 5 and reference pan 6 to the given properties.
        return Bench.sampleTab(properties + "segments=Ramp\nsamplePan=5\nreferencePan=6\n", preamble, bytes);
    }

    @Test
    void dscShowsPansTypeTrimmedMassNameAndOperator() throws Exception {
        // Mass 4.2500 shows as 4.25 and pan type code 1 as TzeroAlum; the sample pan 5 comes after
        // Operator in label order.
        assertEquals(List.of("Sample Name", "Sample Pan", "Indium", "Sample Mass", "4.25", "Reference Pan", "6", "Pan Type", "TzeroAlum",
                "Operator", "Ann", "5", "mg"),
                sampleTab("model=DSC\npanType=1\nsampleMass=4.2500\n", "preamble.dat", Bench.lengthPrefixed("Indium", "Ann")));
    }

    @Test
    void anUnlistedPanTypeLeavesItsFieldEmpty() throws Exception {
        List<String> texts = sampleTab("model=DSC\npanType=41\nsampleMass=3\n", "preamble.dat", Bench.lengthPrefixed("Indium", "Ann"));
        // Code 41 has no pan type, so its field is empty, while mass 3 shows without decimals.
        assertEquals("", texts.get(texts.indexOf("Pan Type") + 1));
        assertEquals("3", texts.get(texts.indexOf("Sample Mass") + 1));
    }

    @Test
    void coinCellHasItsOwnLayoutWithNominalCapacity() throws Exception {
        // Coin cells show the mass with its unit as 2150.5 mg, capacity 2500.0 as 2500, and code
        // 39 as Cycling Capsule.
        assertEquals(List.of("Sample Name", "Cell 7", "Sample Mass", "2150.5 mg", "Nominal Capacity (mAh)", "2500", "Pan Type",
                "Cycling Capsule", "Operator", "Ann"),
                sampleTab("model=CoinCellDSC\npanType=39\nsampleMass=2150.5\n", "preambleJson.dat",
                        Bench.lengthPrefixed("{\"SampleAName\":\"Cell 7\",\"Operator\":\"Ann\",\"NominalCapacityMah\":2500.0}")));
    }

    @Test
    void loadsWhenItsTabIsSelectedAndReportsLoadingMeanwhile() throws Exception {
        HeldInstrument instrument = new HeldInstrument("DSC");
        MercuryApp app = new MercuryApp(instrument);
        Bench.edt(app::home);
        // The Methods tab's request is answered first, so the next request comes from selecting
        // Sample.
        Bench.edt(() -> instrument.requests.get(0).complete(null));
        assertEquals(1, instrument.requests.size());

        Bench.click((MercuryBasePage) app.currentPage(), "Sample");
        assertEquals(2, instrument.requests.size());
        SelleViaSampleInfoPage page = Bench.all((MercuryBasePage) app.currentPage(), SelleViaSampleInfoPage.class).get(0);
        assertTrue(page.isCortexLoading());
        // The page reports loading until the procedure arrives; a procedure with mass 3.5 then
        // shows 3.5.
        Bench.edt(() -> instrument.requests.get(1).complete(new SelleViaProcedure(List.of(), 1, 2, 5, 3.5f)));
        assertFalse(page.isCortexLoading());
        assertTrue(Bench.texts(page).contains("3.5"));
    }
}
