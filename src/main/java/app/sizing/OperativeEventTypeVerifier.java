/*
 * Protobuf enum verifier that accepts a number only when OperativeEventType.forNumber returns a
 * constant; unknown numbers give null and fail.
 */
package app.sizing;

import com.google.protobuf.Internal;

import gateway.v1.OperativeEventRequestOuterClass;

public final class OperativeEventTypeVerifier implements Internal.EnumVerifier {

    public static final OperativeEventTypeVerifier INSTANCE = new OperativeEventTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return OperativeEventRequestOuterClass.OperativeEventType.forNumber(number) != null;
    }
}
