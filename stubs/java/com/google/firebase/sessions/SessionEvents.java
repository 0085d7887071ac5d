// Stand-in for Firebase Sessions' internal class SessionEvents (firebase-sessions, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package com.google.firebase.sessions;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.Writer;

public final class SessionEvents {
    private SessionEvents() {
    }

    /** Encodes a session event as text (its string form: no JSON encoders are registered here). */
    public static final DataEncoder SESSION_EVENT_ENCODER = new DataEncoder() {
        @Override
        public void encode(Object o, Writer writer) throws IOException {
            writer.write(String.valueOf(o));
        }

        @Override
        public String encode(Object o) {
            return String.valueOf(o);
        }
    };
}
