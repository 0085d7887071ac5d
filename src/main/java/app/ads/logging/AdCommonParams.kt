package app.ads.logging

import android.content.Context
import app.ads3.AdConfigManager

/**
 * The shared parameters every ad event log starts with: the ad SDK's request parameters (device,
 * app, network and id values), refreshed and copied by the config manager's parameter builder.
 */
object AdCommonParams {

    /** A fresh copy of the shared ad parameters; [context] is the logger's (the builder keeps the app's). */
    @JvmStatic
    fun getCommonParams(context: Context): HashMap<String, String> =
        AdConfigManager.getInstance().paramBuilder.buildRequestParams()
}
