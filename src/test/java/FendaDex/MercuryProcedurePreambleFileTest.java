package FendaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class MercuryProcedurePreambleFileTest {
    static ByteBuffer preamble(String... texts) {
        ByteBuffer buffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        for (String text : texts) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            buffer.putInt(bytes.length).put(bytes);
        }
        return buffer.flip();
    }

    @Test
    void readsSampleNameThenOperator() {
        MercuryProcedurePreambleFile file = new MercuryProcedurePreambleFile();
        file.setByteBuffer(preamble("Indium 5 °C", "Ann"));
        assertEquals("Indium 5 °C", file.sampleName());
        assertEquals("Ann", file.operator());
    }

    @Test
    void aCutFileKeepsWhatWasRead() {
        MercuryProcedurePreambleFile file = new MercuryProcedurePreambleFile();
        file.setByteBuffer(preamble("Indium").put(0, new byte[] {4, 0, 0, 0}).limit(8));
        assertEquals("Indi", file.sampleName());
        assertNull(file.operator());
    }
}
