/*
 * Exposes a ByteBuffer as an InputStream, reading from the buffer's own position up to its limit.
 * Every read, skip or reset therefore moves the position of the very buffer object passed in. mark
 * records the current position and reset returns to it.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * A value of -1 means no mark has been set yet, and reset refuses to run until mark is called;
     * readLimit plays no part, so a mark stays valid however far reading goes.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    public final int available() {
        return this.buffer.remaining();
    }

    public final synchronized void mark(int readLimit) {
        this.markPosition = this.buffer.position();
    }

    public final boolean markSupported() {
        return true;
    }

    public final int read() {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 turns a signed byte such as -1 into 255, keeping data values in 0..255
        // and distinct from the -1 end marker.
        return this.buffer.get() & 255;
    }

    public final synchronized void reset() throws IOException {
        if (this.markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        this.buffer.position(this.markPosition);
    }

    public final long skip(long byteCount) {
        if (!this.buffer.hasRemaining()) {
            return -1L;
        }
        // Skips at most what remains: with 5 bytes left, a request for 8 moves the position by 5
        // and returns 5. At the end of data, -1 is returned instead.
        byteCount = Math.min(byteCount, this.available());
        ByteBuffer byteBuffer = this.buffer;
        byteBuffer.position((int)((long)byteBuffer.position() + byteCount));
        return byteCount;
    }

    public final int read(byte[] bytes, int offset, int length) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most the remaining bytes: a read of 16 with 10 left returns 10, and the next
        // call returns -1.
        length = Math.min(length, this.available());
        this.buffer.get(bytes, offset, length);
        return length;
    }
}
