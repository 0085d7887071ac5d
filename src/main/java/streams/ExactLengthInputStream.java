/*
 * Wraps a stream that must deliver at least expectedSize bytes. Each read adds its count to
 * readSoFar. When the wrapped stream reports end of data too early, an IOException is thrown
 * instead of returning -1.
 */
package streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExactLengthInputStream extends FilterInputStream {
    public final long expectedSize;
    public int readSoFar;

    public ExactLengthInputStream(InputStream inputStream, long expectedSize) {
        super(inputStream);
        this.expectedSize = expectedSize;
    }

    /**
     * Called after every read with the byte count or -1. Example: expectedSize 100 with 60 bytes
     * read, then -1, throws "expected: 100, but read: 60"; a -1 after 100 or more bytes passes.
     */
    public final void checkReadSoFar(int read) throws IOException {
        if (read >= 0) {
            this.readSoFar += read;
        } else {
            long expected = this.expectedSize;
            long actual = this.readSoFar;
            if (expected - actual > 0L) {
                StringBuilder stringBuilder = new StringBuilder("Failed to read all expected data, expected: ");
                stringBuilder.append(this.expectedSize);
                stringBuilder.append(", but read: ");
                stringBuilder.append(this.readSoFar);
                throw new IOException(stringBuilder.toString());
            }
        }
    }

    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream reports; e.g.
        // 40 still expected and 8 available in the wrapped stream gives 40.
        return (int)Math.max(this.expectedSize - (long)this.readSoFar, this.in.available());
    }

    public final synchronized int read() throws IOException {
        int read = super.read();
        // The single-byte result is mapped to a count of 1, or to -1 at end of data, because the
        // byte value itself is not a count.
        this.checkReadSoFar(read >= 0 ? 1 : -1);
        return read;
    }

    public final int read(byte[] bytes) throws IOException {
        // Routed through the three-argument read so the count is checked in one place.
        return this.read(bytes, 0, bytes.length);
    }

    public final synchronized int read(byte[] bytes, int offset, int length) throws IOException {
        length = super.read(bytes, offset, length);
        this.checkReadSoFar(length);
        return length;
    }
}
