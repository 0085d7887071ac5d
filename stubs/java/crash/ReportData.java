// Stand-in for the Facebook SDK's internal class of one saved instrument report (facebook-core, not served here): only the members the merged code in app/usage/UsageRepository.kt uses.
package crash;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/** One report file; valid when it holds a JSON object, which toString() gives back. */
public final class ReportData {
    public final File file;
    private final String json;

    public ReportData(File file) {
        this.file = file;
        String text;
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            new JSONObject(text);
        } catch (Exception e) {
            text = null;
        }
        json = text;
    }

    public boolean isValid() {
        return json != null;
    }

    /** When the report was written (the file's modification time). */
    public long getTimestamp() {
        return file.lastModified();
    }

    @Override
    public String toString() {
        return json == null ? "" : json;
    }
}
