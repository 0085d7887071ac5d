package ads.binding

import ads.manager.AdRequestManager

/**
 * The analytics context of one ad request ([AdRequestManager.adLogger]): where the request comes
 * from ([source], e.g. "cache" for a load started by the native-ad cache) and the ad scene the app
 * last set ([SceneInfo]), which the request's events report.
 */
class AdViewBinderHolder(@JvmField val manager: AdRequestManager) {

    /** Who started the request; empty for a direct load. */
    @JvmField
    var source: String = ""

    /** The scene the app last set (empty until one is set). */
    fun getScene(): String = SceneInfo.currentScene()

    /** The same as [getScene]. */
    fun currentScene(): String = SceneInfo.currentScene()
}

/** The one source of the current ad scene for the ad analytics (AdAnalytics, BiddingAnalytics). */
object SceneInfo {

    @Volatile
    private var scene: String = ""

    /** The scene the app last set; "" when none was set. */
    @JvmStatic
    fun currentScene(): String = scene

    /** Sets the scene that later ad events report. */
    @JvmStatic
    fun setScene(value: String?) {
        scene = value ?: ""
    }
}
