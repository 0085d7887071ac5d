/*
 * Starts AppLovin SDK initialization from the first activity created after this callback is
 * registered, using InitCallback with call type 1, then unregisters so later activities never
 * start it again.
 */
package ads.applovin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.applovin.sdk.AppLovinSdk
import com.lanbelor.ads.utils.SimpleActivityLifecycleCallbacks

class ActivityInitCallbacks(private val application: Application, private val sdkHost: AppLovinAdPlatform) : SimpleActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLovinSdk.initializeSdk(activity, InitCallback(sdkHost, 1))
        // 只回调一次
        application.unregisterActivityLifecycleCallbacks(this)
    }
}
