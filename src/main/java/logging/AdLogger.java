package logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes a report into the app's report directory (w1.AdLogger) under a file name. */
public final class AdLogger {
    private AdLogger() {
    }

    /**
     * Writes {@code content} to the report file {@code fileName}, replacing an older one; returns
     * false when there is no report directory or the write fails.
     */
    public static boolean log(String fileName, String content) {
        File dir = w1.AdLogger.getReportDir();
        if (dir == null || fileName == null || content == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
