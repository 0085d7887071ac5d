// Stand-in for AndroidX Credentials' internal class Cbor (its WebAuthn CBOR encoder, not served here): only the members the merged code in sorting/KeyedComparator.kt uses.
package androidx.credentials.webauthn;

import kotlin.jvm.internal.Ref;

/** The CBOR encoder's ordering of encoded map keys. */
public final class Cbor {
    private Cbor() {
    }

    /**
     * Compares two encoded map keys in canonical CBOR order: the shorter key first, keys of equal
     * length by their bytes read unsigned. The encoder's captured state (state) does not change
     * the order.
     */
    public static int a(Ref.ObjectRef<?> state, byte[] first, byte[] second) {
        if (first.length != second.length) {
            return Integer.compare(first.length, second.length);
        }
        for (int i = 0; i < first.length; i++) {
            int diff = (first[i] & 0xff) - (second[i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
