// Stand-in for Play services measurement's internal class EventInterceptor (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package measurement;

import android.os.Bundle;

/** Gets an event before it is logged: origin, name and params. */
public interface EventInterceptor {
    void onEvent(String origin, String name, Bundle params);
}
