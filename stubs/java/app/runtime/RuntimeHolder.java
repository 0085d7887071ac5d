// Stand-in for Google datatransport runtime's internal class RuntimeHolder (the transport runtime singleton, obfuscated in the SDK, not served here): only the members the merged code in app/async/ActionRunnable.kt uses.
package app.runtime;

/** The transport runtime: its {@link #uploader} sends stored events of a context to the backend. */
public final class RuntimeHolder {

    /** Sends the events stored for a context. */
    public static final class Uploader {
        /**
         * No transport backend is registered in this build and no events are stored for one, so
         * there is nothing to send.
         */
        public void upload(DefaultTransport.TransportContext context, int attemptNumber) {
        }
    }

    private static final RuntimeHolder INSTANCE = new RuntimeHolder();

    public final Uploader uploader = new Uploader();

    private RuntimeHolder() {
    }

    public static RuntimeHolder getInstance() {
        return INSTANCE;
    }
}
