// Stand-in for Firebase Crashlytics's internal class RolloutVariant (report model, obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package report;

/** The rollout and variant a rollout assignment names. */
public final class RolloutVariant {

    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
