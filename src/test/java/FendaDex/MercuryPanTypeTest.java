/*
 * Checks how pan type codes map to MercuryPanType values and their descriptions.
 */
package FendaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class MercuryPanTypeTest {
    @Test
    void codesMapToTheirTypeAndDescription() {
        assertEquals(MercuryPanType.None, MercuryPanType.intToPanType(0));
        assertEquals("Platinum110ul", MercuryPanType.intToPanType(19).getDescription());
        assertEquals(MercuryPanType.HTPressureCapsule, MercuryPanType.intToPanType(34));
        assertEquals("HT Pressure", MercuryPanType.intToPanType(34).getDescription());
        // Code 100 maps to UnSet, which differs from the null returned for codes with no entry,
        // such as 41 or -1.
        assertEquals(MercuryPanType.UnSet, MercuryPanType.intToPanType(100));
    }

    @Test
    void unlistedCodesGiveNull() {
        assertNull(MercuryPanType.intToPanType(41));
        assertNull(MercuryPanType.intToPanType(-1));
    }
}
