// Stand-in for Play services' class zzj (a certificate's bytes, the base of its byte-array certificate holders) (obfuscated in the SDK, not served here): only the members the merged code in gms/ByteArrayResult.java uses.
package gms;

/** Holds the bytes it was built with. */
public abstract class ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
