// Stand-in for the Facebook SDK's internal instrument report store (facebook-core, not served here): only the members the merged code in app/usage/UsageRepository.kt uses.
package crash;

import callbacks.ReportUploadCallback;

import java.io.File;

import org.json.JSONArray;

/** Where instrument reports are kept on disk and how they are sent to the Graph API. */
public final class ReportStore {
    private ReportStore() {
    }

    /**
     * The directory of saved reports, or null when there is none: the InstrumentData stand-in keeps
     * its reports in memory, so nothing is written to disk here.
     */
    public static File reportDirectory() {
        return null;
    }

    /** There is no Graph API here: nothing is sent, so the callback is never called. */
    public static void sendReports(String key, JSONArray reports, ReportUploadCallback callback) {
    }
}
