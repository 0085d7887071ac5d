// Stand-in for Firebase Cloud Messaging's internal class q_2 (obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.OutputStream;

/** Holds the protobuf encoder of the messaging client events ({@link #a_4}). */
public final class q_2 {

    /** Writes one event to a stream. */
    public interface Encoder {
        void i(Object event, OutputStream stream) throws IOException;
    }

    /**
     * The event encoder. The SDK's generated protobuf schema is not served, so it writes nothing
     * and reports that with an IOException (the caller then sends the bytes written so far: none).
     */
    public static final Encoder a_4 = (event, stream) -> {
        throw new IOException("messaging event protobuf encoding is not available in this build");
    };

    private q_2() {
    }
}
