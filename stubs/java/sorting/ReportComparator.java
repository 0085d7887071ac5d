// Stand-in for the Facebook SDK's internal ordering of instrument reports (facebook-core, not served here): only the members the merged code in app/usage/UsageRepository.kt uses.
package sorting;

import crash.ReportData;

import java.util.Comparator;

public final class ReportComparator {
    private ReportComparator() {
    }

    /** Newest report first. */
    public static final Comparator<ReportData> DEFAULT =
            (a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp());
}
