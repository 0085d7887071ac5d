package adswitch

/** Global switch for the app's own ad flow (the launch splash decision reads it). */
object AdSwitch {

    @JvmField
    @Volatile
    var enabled: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
