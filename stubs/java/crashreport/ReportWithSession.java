// Stand-in for Firebase Crashlytics' internal class CrashlyticsReportWithSessionId (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package crashreport;

import java.io.File;

/** A crash report queued for sending: its session id and the file it was read from. */
public class ReportWithSession {
    private final String sessionId;
    private final File reportFile;

    public ReportWithSession(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
