package progress;

import java.io.IOException;

/** Reads an image header byte by byte; the end of the stream throws. */
public interface ProgressListener {
    /** Two bytes, big-endian. */
    int readUnsignedShort() throws IOException;

    /** One byte, 0..255. */
    short readShort() throws IOException;

    /** Reads up to length bytes into buffer; returns how many were read. */
    int readFully(int length, byte[] buffer) throws IOException;

    /** Skips up to n bytes; returns how many were skipped. */
    long skip(long n) throws IOException;
}
