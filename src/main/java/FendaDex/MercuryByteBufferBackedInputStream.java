/*
 * Streams a ByteBuffer from its position, advancing it as bytes are read, so the buffer is
 * consumed.
 */
package FendaDex;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads the remaining bytes of a buffer.
 */
public class MercuryByteBufferBackedInputStream extends InputStream {
    private final ByteBuffer _buffer;

    public MercuryByteBufferBackedInputStream(ByteBuffer buffer) {
        _buffer = buffer;
    }

    @Override
    public int read() {
        // Masks to 0..255 so a byte such as 0xFF gives 255, not -1, which means end of stream.
        return _buffer.hasRemaining() ? _buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!_buffer.hasRemaining()) {
            return -1;
        }
        length = Math.min(length, _buffer.remaining());
        _buffer.get(bytes, offset, length);
        return length;
    }
}
