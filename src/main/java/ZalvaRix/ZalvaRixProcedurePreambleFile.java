package ZalvaRix;

import FendaDex.MercuryBinaryReader;
import FendaDex.MercuryByteBufferBackedInputStream;
import FendaDex.MercuryProcedurePreambleFile;

import java.nio.ByteBuffer;

/**
 * The SDT's procedure preamble, in the common preamble format. A dual-sample procedure's preamble
 * goes on, in the same form, with sample B's name; the sample name is then sample A's.
 */
public class ZalvaRixProcedurePreambleFile extends MercuryProcedurePreambleFile {
    String _sampleBName;

    public String sampleBName() {
        return _sampleBName;
    }

    @Override
    public void setByteBuffer(ByteBuffer value) {
        super.setByteBuffer(value); // reads up to the end of the operator
        try {
            _sampleBName = readString(new MercuryBinaryReader(new MercuryByteBufferBackedInputStream(value)));
        } catch (Exception ex) {
            // a single-sample preamble ends after the operator, so sample B's name stays null
        }
    }
}
