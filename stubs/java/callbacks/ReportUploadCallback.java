// Stand-in for the Facebook SDK's internal upload callback of instrument reports (facebook-core, not served here): only the members the merged code in app/usage/UsageRepository.kt uses.
package callbacks;

import crash.ReportData;

import java.util.List;

/** The reports one upload covers; the report store stand-in sends nothing, so it is never called. */
public final class ReportUploadCallback {
    public final List<ReportData> reports;
    public final int kind;

    public ReportUploadCallback(List<ReportData> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }
}
