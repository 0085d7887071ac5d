// Stand-in for Firebase Storage's internal class t_2 (a storage request runner, obfuscated in the SDK, not served here): only the members the merged code in app/tasks/DispatchTask.kt uses.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

/**
 * A storage request as the merged code reads it: its auth token source {@link #p}, its App Check
 * token source {@link #q}, and through {@link #l} the reference, its storage and the app.
 */
public class t_2 {

    /** Gives the current token of a provider, or null when there is none. */
    public interface TokenSource {
        String token();
    }

    /** The storage a request belongs to: {@code a} is its Firebase app. */
    public static class Storage {
        public final FirebaseApp a;

        public Storage(FirebaseApp a) {
            this.a = a;
        }
    }

    /** The reference a request runs on: {@code b} is its storage. */
    public static class Reference {
        public final Storage b;

        public Reference(Storage b) {
            this.b = b;
        }
    }

    public final TokenSource p;
    public final TokenSource q;
    public final Reference l;

    public t_2(TokenSource p, TokenSource q, Reference l) {
        this.p = p;
        this.q = q;
        this.l = l;
    }
}
