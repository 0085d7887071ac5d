/*
 * Pairs a byte array, kept by the superclass, with a separate size value.
 */
package gms;

public final class ByteArrayResult extends ByteArrayHolder {
    public final int size;

    public ByteArrayResult(byte[] bytes, int size) {
        super(bytes);
        this.size = size;
    }
}
