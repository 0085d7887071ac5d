// Stand-in for Firebase Crashlytics's internal class RolloutAssignment (report model, obfuscated in the SDK, not served here): what RolloutAssignmentBuilder.build() gives the merged code in app/dispatch/CallbackDispatcher.kt.
package report;

/** One rollout assignment of a crash report. */
public final class RolloutAssignment {

    public final RolloutVariant rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(RolloutVariant rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
