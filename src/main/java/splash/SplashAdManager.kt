package splash

/** Whether the splash ad screen is showing now, so a launch does not start a second one. */
object SplashAdManager {

    @JvmField
    @Volatile
    var showing: Boolean = false

    @JvmStatic
    fun isShowing(): Boolean = showing
}
