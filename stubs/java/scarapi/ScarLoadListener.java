// Stand-in for the Unity Ads SCAR adapter's internal class ScarLoadListener (obfuscated in the SDK, not
// served here): only the member the merged code in app/core/MultiRoleHolder.kt uses.
package scarapi;

/** Told when a SCAR ad has finished loading. */
public interface ScarLoadListener {
    void onAdLoaded();
}
