package deviceinfo

import android.content.Context
import com.renrafen.lib.net.NetManager
import com.renrafen.lib.net.Params
import com.renrafen.lib.net.extra.ExtraParams

/**
 * The app and device params (package, version, OS, model, language) sent with each request;
 * [refresh] rebuilds them so that a changed locale is picked up.
 */
class DeviceInfoProvider(context: Context) {

    /** The params as of the last [refresh]. */
    var extraParams: Params? = null
        private set

    init {
        refresh(context)
    }

    fun refresh(context: Context) {
        val source = NetManager.getInstance().extraParams ?: ExtraParams(context)
        extraParams = source.toParams()
    }
}
