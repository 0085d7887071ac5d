/*
 * A delegating InputStream whose wrapped stream is set from outside, plus a shared pool of
 * released instances. Failures from the read and skip methods are stored in exception before being
 * rethrown, so a holder can check afterwards whether the stream failed even if the exception was
 * caught elsewhere. available, mark, reset and close pass through without recording anything.
 * release clears both fields and offers the instance to the pool.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    public static final ArrayDeque pool;
    /**
     * This must be set before any other method is called, because every method dereferences it and
     * release sets it to null.
     */
    public InputStream wrapped;
    /**
     * The last IOException from read or skip; only release clears it.
     */
    public IOException exception;

    static {
        // Reading the field makes sure SizeValidator is initialized first.
        char[] chars = SizeValidator.charTable;
        // Shared by all instances; release synchronizes on the deque itself because ArrayDeque is
        // not thread-safe.
        pool = new ArrayDeque(0);
    }

    public final void release() {
        // Both fields are cleared before pooling, so a pooled instance holds no reference to the
        // old stream or its failure.
        this.exception = null;
        this.wrapped = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    public final int available() throws IOException {
        return this.wrapped.available();
    }

    public final void close() throws IOException {
        this.wrapped.close();
    }

    public final void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    public final int read() throws IOException {
        try {
            int read = this.wrapped.read();
            return read;
        }
        catch (IOException iOException) {
            this.exception = iOException;
            throw iOException;
        }
    }

    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    public final long skip(long byteCount) throws IOException {
        try {
            byteCount = this.wrapped.skip(byteCount);
            return byteCount;
        }
        catch (IOException iOException) {
            this.exception = iOException;
            throw iOException;
        }
    }

    public final int read(byte[] bytes) throws IOException {
        try {
            int read = this.wrapped.read(bytes);
            return read;
        }
        catch (IOException iOException) {
            this.exception = iOException;
            throw iOException;
        }
    }

    public final int read(byte[] bytes, int offset, int length) throws IOException {
        try {
            offset = this.wrapped.read(bytes, offset, length);
            return offset;
        }
        catch (IOException iOException) {
            this.exception = iOException;
            throw iOException;
        }
    }
}
