/*
 * Protobuf enum verifier that accepts a number only when TransactionState.forNumber returns a
 * constant; unknown numbers give null and fail.
 */
package app.sizing;

import com.google.protobuf.Internal;

import gateway.v1.TransactionEventRequestOuterClass;

public final class TransactionStateVerifier implements Internal.EnumVerifier {

    public static final TransactionStateVerifier INSTANCE = new TransactionStateVerifier();

    @Override
    public final boolean isInRange(int number) {
        return TransactionEventRequestOuterClass.TransactionState.forNumber(number) != null;
    }
}
