// Stand-in for the Facebook SDK's internal class EventFilter (the suggested-events configuration, obfuscated in the SDK, not served here): only the members the merged code in app/imageload/ImageLoader.kt uses.
package click;

import java.util.HashSet;
import java.util.Set;

/**
 * Event names of the suggested-events configuration. The configuration comes from the Facebook
 * server, which is not served here, so both sets stay empty unless code adds to them.
 */
public final class EventFilter {

    private EventFilter() {
    }

    /** Events logged locally as suggested events. */
    public static final Set<String> suggestedEvents = new HashSet<>();

    /** Events whose features are sent to the server for prediction. */
    public static final Set<String> pathEvents = new HashSet<>();
}
