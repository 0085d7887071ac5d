// Stand-in for Play services measurement's internal class ResultCallback (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package measurement;

import java.util.List;
import java.util.Map;

/** Gets the result of a network request: name, HTTP status, error, body and headers. */
public interface ResultCallback {
    void onResponse(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
