// Stand-in for Firebase Crashlytics's internal class ReportJson (the crash report JSON transform, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package report;

import android.util.JsonReader;
import android.util.JsonToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes crash report JSON. The stand-in reads entries, records and frames as plain
 * maps of their JSON fields (nested objects as maps, arrays as lists).
 */
public final class ReportJson {

    /** Writes a report as JSON text. */
    public interface ReportEncoder {
        String encode(Report report);
    }

    /** Encodes a report's fields as one JSON object. */
    public static final ReportEncoder reportEncoder = report -> new JSONObject(toJson(report.fields)).toString();

    private ReportJson() {
    }

    /** One key/value entry (custom attribute) of a report. */
    public static Object parseEntry(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    /** One record of a report. */
    public static Object parseRecord(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    /** One stack frame of a thread. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        return readObject(reader);
    }

    /** A JSON array whose elements [parser] reads one by one. */
    public static List<Object> parseArray(JsonReader reader, JsonObjectParser parser) throws IOException {
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.readFrom(reader));
        }
        reader.endArray();
        return list;
    }

    private static Map<String, Object> readObject(JsonReader reader) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return map;
    }

    private static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER: {
                String text = reader.nextString();
                if (text.contains(".") || text.contains("e") || text.contains("E")) {
                    return Double.parseDouble(text);
                }
                return Long.parseLong(text);
            }
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toJson(Map<String, Object> fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            out.put(e.getKey(), toJsonValue(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object toJsonValue(Object value) {
        if (value instanceof Map) {
            return new JSONObject(toJson((Map<String, Object>) value));
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object o : (List<Object>) value) {
                array.put(toJsonValue(o));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
