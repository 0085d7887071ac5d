/*
 * Protobuf enum verifier that accepts a number only when AdFormat.forNumber maps it to a constant
 * rather than null.
 */
package app.sizing;

import com.google.protobuf.Internal;

import gateway.v1.InitializationResponseOuterClass;

public final class AdFormatVerifier implements Internal.EnumVerifier {

    public static final AdFormatVerifier INSTANCE = new AdFormatVerifier();

    @Override
    public final boolean isInRange(int number) {
        return InitializationResponseOuterClass.AdFormat.forNumber(number) != null;
    }
}
