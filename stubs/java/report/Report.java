// Stand-in for Firebase Crashlytics's internal class Report (the crash report model, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package report;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/** One crash report: its fields by JSON name, as the report encoder writes them. */
public final class Report {

    /** The charset report text is stored and sent in. */
    public static final Charset CHARSET = Charset.forName("UTF-8");

    /** The report's fields by JSON name (values: String, Number, Boolean, Map, List or null). */
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
