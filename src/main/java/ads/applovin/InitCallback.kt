/*
 * Reports AppLovin SDK initialization to the owning platform via notifyInitSuccess; callType marks
 * who started the SDK, but both branches do the same.
 */
package ads.applovin

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

class InitCallback(private val owner: AppLovinAdPlatform, val callType: Int) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        when (callType) {
            // Initialized directly by the platform
            0 -> owner.notifyInitSuccess()
            // Initialized from ActivityInitCallbacks
            else -> owner.notifyInitSuccess()
        }
    }
}
