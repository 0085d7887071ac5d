// Stand-in for Google datatransport's internal class CctTransportBackend.HttpRequest (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package transport;

import java.net.URL;

/** One upload request: where to send, the API key (null: none) and the body to encode. */
public final class SendRequest {
    public final URL url;
    public final String apiKey;
    public final Object body;

    public SendRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
