// Stand-in for Firebase Crashlytics's internal class ReportFormat (the report serialization, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package serialization;

/** The report serialization; the merged code only checks that its instance exists. */
public final class ReportFormat {

    public static final ReportFormat instance = new ReportFormat();

    private ReportFormat() {
    }
}
