package app.sizing;

import com.google.protobuf.a1_2;
import gateway.v1.DynamicDeviceInfoOuterClass;

public final class ConnectionTypeVerifier implements a1_2 {
    public static final ConnectionTypeVerifier INSTANCE = new ConnectionTypeVerifier();

    @Override // com.google.protobuf.a1_2
    public final boolean isInRange(int i9) {
        return DynamicDeviceInfoOuterClass.ConnectionType.forNumber(i9) != null;
    }
}
