// Stand-in for the Unity Ads SCAR adapter's internal class ScarAd (obfuscated in the SDK, not served here):
// the merged code in app/core/MultiRoleHolder.kt uses no member of it (it stores a loaded one).
package scarads;

public class ScarAd {

    public ScarAd() {
    }
}
