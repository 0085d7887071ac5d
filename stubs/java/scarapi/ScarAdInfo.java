// Stand-in for the Unity Ads SCAR adapter's internal class ScarAdInfo (obfuscated in the SDK, not served
// here): only the member the merged code in app/core/MultiRoleHolder.kt uses: the id a loaded ad is
// stored under.
package scarapi;

import androidx.annotation.NonNull;

public class ScarAdInfo {

    @NonNull
    public final String adId;

    public ScarAdInfo(@NonNull String adId) {
        this.adId = adId;
    }
}
