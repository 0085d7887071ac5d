// Stand-in for Firebase Crashlytics's internal interface JsonObjectParser (the report JSON transform's object parser, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package report;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one value of a crash report from JSON. */
public interface JsonObjectParser {
    Object readFrom(JsonReader reader) throws IOException;
}
