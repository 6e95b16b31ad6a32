package FendaDex;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Procedure preamble: a 32-bit length and that many UTF-8 bytes for the sample name, then the same
 * for the operator. What cannot be read stays null.
 */
public class MercuryProcedurePreambleFile extends MercuryFile {
    String _sampleName;
    String _operator;

    public MercuryProcedurePreambleFile() {
        super("preamble.dat");
    }

    public String sampleName() {
        return _sampleName;
    }

    public String operator() {
        return _operator;
    }

    @Override
    public void setByteBuffer(ByteBuffer value) {
        super.setByteBuffer(value);
        MercuryBinaryReader reader = new MercuryBinaryReader(new MercuryByteBufferBackedInputStream(value));
        try {
            _sampleName = readString(reader);
            _operator = readString(reader);
        } catch (Exception ex) {
            Logger.getLogger("DefaultLogger").log(Level.INFO, String.format("EXCEPTION ENCOUNTERED DURING PREAMBLE PARSE: %s", ex.getLocalizedMessage()));
        }
    }

    protected static String readString(MercuryBinaryReader reader) throws IOException {
        return new String(reader.readBytes(reader.readInt32()), StandardCharsets.UTF_8);
    }
}
