package androidx.profileinstaller

import app.init.MultiInitCallback
import com.lanbelor.ads.utils.AdSdkInitializer

/**
 * Posted to the main thread when the inner ad SDK setup is reached off the main thread: runs
 * [initializer]'s platform initialisation with [timeout] and [callback] there. [kind] 6 is the
 * only one the SDK creates.
 */
class SwitchTaskRunnable(
    private val initializer: AdSdkInitializer,
    private val timeout: Int,
    private val callback: MultiInitCallback?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        initializer.initAdPlatforms(timeout, callback)
    }
}
