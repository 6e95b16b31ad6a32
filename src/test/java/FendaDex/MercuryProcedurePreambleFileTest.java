/*
 * Checks that the common preamble reads a length-prefixed sample name, then the operator.
 */
package FendaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class MercuryProcedurePreambleFileTest {
    @Test
    void readsSampleNameThenOperator() {
        MercuryProcedurePreambleFile file = new MercuryProcedurePreambleFile();
        file.setByteBuffer(ByteBuffer.wrap(Bench.lengthPrefixed("Indium 5 °C", "Ann")));
        assertEquals("Indium 5 °C", file.sampleName());
        assertEquals("Ann", file.operator());
    }

    @Test
    void aCutFileKeepsWhatWasRead() {
        MercuryProcedurePreambleFile file = new MercuryProcedurePreambleFile();
        // The first 9 bytes hold the 4-byte length, "Indi", and one byte of the operator's length,
        // so the operator stays null.
        file.setByteBuffer(ByteBuffer.wrap(Bench.lengthPrefixed("Indi", "Ann"), 0, 9));
        assertEquals("Indi", file.sampleName());
        assertNull(file.operator());
    }
}
