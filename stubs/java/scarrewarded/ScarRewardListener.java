// Stand-in for the Unity Ads SCAR adapter's internal class ScarRewardListener (obfuscated in the SDK, not
// served here): only the member the merged code in app/core/MultiRoleHolder.kt uses: the handler an
// earned reward is reported to.
package scarrewarded;

import androidx.annotation.NonNull;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class ScarRewardListener {

    @NonNull
    public final ScarRewardedAdHandler handler;

    public ScarRewardListener(@NonNull ScarRewardedAdHandler handler) {
        this.handler = handler;
    }
}
