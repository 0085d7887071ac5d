// Stand-in for the Unity Ads gateway protobuf messages (gateway.v1, inside com.unity3d.ads:unity-ads 4.9+),
// which are not served for the app's era: only the enums the callers look up with forNumber, each with
// its proto3 zero value and UNRECOGNIZED (the real value lists are not known here).
package gateway.v1;

import com.google.protobuf.Internal;

public final class TransactionEventRequestOuterClass {
    private TransactionEventRequestOuterClass() {
    }

    public enum TransactionState implements Internal.EnumLite {
        TRANSACTION_STATE_UNSPECIFIED(0),
        UNRECOGNIZED(-1);

        private final int value;

        TransactionState(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TransactionState forNumber(int value) {
            return value == 0 ? TRANSACTION_STATE_UNSPECIFIED : null;
        }
    }
}
