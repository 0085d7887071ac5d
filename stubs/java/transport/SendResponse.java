// Stand-in for Google datatransport's internal class CctTransportBackend.HttpResponse (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package transport;

import java.net.URL;

/** The outcome of one upload: status code, redirect target (null: none) and the wait before the next request. */
public final class SendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public SendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
