// Stand-in for the Unity Ads SCAR adapter's internal class ScarRewardedAd (obfuscated in the SDK, not
// served here): the merged code in app/core/MultiRoleHolder.kt uses no member of it (it stores a loaded
// one).
package scarrewarded;

public class ScarRewardedAd {

    public ScarRewardedAd() {
    }
}
