/*
 * Protobuf enum verifier that accepts a number only when com.google.rpc.Code.forNumber maps it to
 * a constant, rather than returning null.
 */
package rpc.code;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeVerifier implements Internal.EnumVerifier {
    public static final CodeVerifier INSTANCE = new CodeVerifier();

    @Override
    public final boolean isInRange(int value) {
        return Code.forNumber(value) != null;
    }
}
