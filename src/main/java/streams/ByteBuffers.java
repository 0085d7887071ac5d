/*
 * Static helpers that move bytes between files, streams and ByteBuffers. mapFile maps a whole file
 * read-only into memory, fromStream copies a stream into a direct buffer, and toFile writes a
 * buffer to a file and forces it to storage. fromStream borrows one shared 16 KiB scratch array
 * through bufferRef, so consecutive calls reuse it. Both file methods close their channel and file
 * on every path, rethrowing the original failure and ignoring errors from close. rewind resets the
 * position to 0 on results and inputs.
 */
package streams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteBuffers {
    /**
     * Holds the spare read array between fromStream calls; it is null while a call has taken it.
     */
    public static final AtomicReference bufferRef = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        long length = file.length();
        // A MappedByteBuffer is indexed by int, so files longer than Integer.MAX_VALUE bytes are
        // refused; an empty file is refused as well.
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File too large to map into memory");
        } else if (length == 0L) {
            throw new IOException("File unsuitable for memory mapping");
        } else {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            FileChannel fileChannel = null;
            MappedByteBuffer mappedBuffer;
            try {
                fileChannel = randomAccessFile.getChannel();
                // load() tries to bring the mapped content into memory now rather than on first
                // access.
                mappedBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
            }
            catch (Throwable throwable) {
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException iOException) {
                    }
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException iOException) {}
                }
                throw throwable;
            }
            // A mapping stays valid after its channel and file are closed, so closing here does
            // not affect the returned buffer.
            try {
                fileChannel.close();
            } catch (IOException iOException) {
            }
            try {
                randomAccessFile.close();
            } catch (IOException iOException) {}
            return mappedBuffer;
        }
    }

    public static ByteBuffer fromStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        AtomicReference reference = bufferRef;
        // getAndSet(null) hands the shared array to one caller at a time; a concurrent caller
        // finds null and allocates its own 16 KiB array.
        byte[] buffer = (byte[]) reference.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16384];
        }
        int read;
        // The loop copies until read returns -1; a read of 0 bytes writes nothing and loops again.
        while ((read = inputStream.read(buffer)) >= 0) {
            byteArrayOutputStream.write(buffer, 0, read);
        }
        // The array is put back only when the loop ends normally; if read throws, the array is
        // dropped and a later call allocates a new one.
        reference.set(buffer);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // The direct buffer is sized exactly to the data, so after rewind the position is 0 and
        // the limit equals the number of bytes read; an empty stream gives a zero-capacity buffer.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bytes.length);
        byteBuffer.put(bytes);
        return rewind(byteBuffer);
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Only the position changes and the limit is kept, so the caller gets the same byte range
        // back from its start.
        byteBuffer.position(0);
        return byteBuffer;
    }

    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        // This rewinds the caller's buffer, so the write starts at index 0 whatever position it
        // had; the write then advances that same buffer's position.
        ByteBuffer byteBuffer = rewind(buffer);
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            fileChannel = randomAccessFile.getChannel();
            fileChannel.write(byteBuffer);
            // force(false) flushes file content to the storage device without also forcing
            // metadata.
            fileChannel.force(false);
            fileChannel.close();
            randomAccessFile.close();
        }
        catch (Throwable throwable) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException iOException) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException iOException) {}
            }
            throw throwable;
        }
        try {
            fileChannel.close();
        } catch (IOException iOException) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException iOException) {}
    }
}
