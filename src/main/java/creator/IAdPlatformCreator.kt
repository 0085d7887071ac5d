package creator

import android.content.Context
import android.os.Bundle
import ads.config.AdConfig
import ads.manager.AdRequestManager
import controller.AdController
import initialization.InitCallback

/**
 * One ad platform as the SDK drives it: initialises the platform SDK once for all callers and
 * creates the platform's ad controllers.
 */
interface IAdPlatformCreator {

    fun initialize(context: Context, index: Int, listener: InitCallback?)

    /** Version code of the platform adapter. */
    fun getVersionCode(): Int

    fun getAdapterVersion(): Int

    fun createAdapter(adManager: AdRequestManager, config: AdConfig?): AdController

    fun getExtras(): Bundle?
}
