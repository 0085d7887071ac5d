// Stand-in for Google datatransport's internal class CctTransportBackend (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package transport;

import com.google.firebase.encoders.DataEncoder;

/** The HTTP upload backend: the body encoder and the read timeout of its connections. */
public class HttpTransportBackend {
    /** Writes a request body. */
    public final DataEncoder requestEncoder;
    /** Read timeout of an upload connection, in milliseconds. */
    public final int readTimeout;

    public HttpTransportBackend(DataEncoder requestEncoder, int readTimeout) {
        this.requestEncoder = requestEncoder;
        this.readTimeout = readTimeout;
    }
}
