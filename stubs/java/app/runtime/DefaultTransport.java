// Stand-in for Google datatransport runtime's internal class DefaultTransport (the runtime's transport implementation, obfuscated in the SDK, not served here): only the members the merged code in app/async/ActionRunnable.kt uses.
package app.runtime;

import com.google.android.datatransport.Priority;

/** A transport of the runtime, bound to one backend context. */
public final class DefaultTransport {

    /** The backend and priority events of a transport are sent with. */
    public static final class TransportContext {
        public final String backendName;
        public final Priority priority;

        public TransportContext(String backendName, Priority priority) {
            this.backendName = backendName;
            this.priority = priority;
        }

        /** The same backend with another priority. */
        public TransportContext withPriority(Priority priority) {
            return new TransportContext(backendName, priority);
        }
    }

    public final TransportContext transportContext;

    public DefaultTransport(TransportContext transportContext) {
        this.transportContext = transportContext;
    }
}
