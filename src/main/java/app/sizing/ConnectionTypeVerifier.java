/*
 * Reports whether an int is a known ConnectionType number by checking that forNumber returns
 * non-null, through one shared INSTANCE.
 */
package app.sizing;

import com.google.protobuf.Internal;
import gateway.v1.DynamicDeviceInfoOuterClass;

public final class ConnectionTypeVerifier implements Internal.EnumVerifier {
    public static final ConnectionTypeVerifier INSTANCE = new ConnectionTypeVerifier();

    @Override
    public final boolean isInRange(int i9) {
        return DynamicDeviceInfoOuterClass.ConnectionType.forNumber(i9) != null;
    }
}
