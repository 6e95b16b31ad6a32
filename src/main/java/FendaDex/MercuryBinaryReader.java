package FendaDex;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the instrument's little-endian binary values.
 */
public class MercuryBinaryReader {
    private final DataInputStream _in;

    public MercuryBinaryReader(InputStream in) {
        _in = new DataInputStream(in);
    }

    public int readInt32() throws IOException {
        return Integer.reverseBytes(_in.readInt());
    }

    /**
     * Throws EOFException when fewer than count bytes remain.
     */
    public byte[] readBytes(int count) throws IOException {
        byte[] bytes = new byte[count];
        _in.readFully(bytes);
        return bytes;
    }
}
