// Stand-in for Firebase Crashlytics's internal class RolloutAssignmentBuilder (report model builder, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package report;

/**
 * Collects one rollout assignment. Bit 1 of {@link #presentFields} says templateVersion was set
 * (0 is a valid version); {@link #build()} names every required property that is missing.
 */
public final class RolloutAssignmentBuilder {

    public RolloutVariant rolloutVariant;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public byte presentFields;

    public RolloutAssignment build() {
        if (presentFields == 1 && rolloutVariant != null && parameterKey != null && parameterValue != null) {
            return new RolloutAssignment(rolloutVariant, parameterKey, parameterValue, templateVersion);
        }
        StringBuilder missing = new StringBuilder();
        if (rolloutVariant == null) missing.append(" rolloutVariant");
        if (parameterKey == null) missing.append(" parameterKey");
        if (parameterValue == null) missing.append(" parameterValue");
        if ((presentFields & 1) == 0) missing.append(" templateVersion");
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
