package FendaDex;

import java.nio.ByteBuffer;

/**
 * A file on the instrument, named for reading; subclasses parse the bytes handed in.
 */
public class MercuryFile {
    private final String _name;

    public MercuryFile(String name) {
        _name = name;
    }

    public String name() {
        return _name;
    }

    /**
     * Receives the file's bytes; the base keeps nothing.
     */
    public void setByteBuffer(ByteBuffer value) {
    }
}
