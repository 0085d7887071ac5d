package prefs

import android.content.Context
import android.content.SharedPreferences
import com.renrafen.lib.config.GlobalConfig

/**
 * The ad SDK's own preferences file ("AmberAd_Preference"): first open time, cached limit strategy,
 * consent flags and the other values the SDK keeps between launches.
 */
object AdPreferences {

    const val NAME = "AmberAd_Preference"

    private const val KEY_FIRST_OPEN_TIME = "lib_ad_first_open_time"

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun edit(context: Context): SharedPreferences.Editor = preferences(context).edit()

    /** Same as [edit]; the SDK's Kotlin code calls it by this name. */
    @JvmStatic
    fun editor(context: Context): SharedPreferences.Editor = edit(context)

    /** Time of the first launch with the ad SDK, 0 until initSDK has stored it. */
    @JvmStatic
    fun firstOpenTime(): Long =
        preferences(GlobalConfig.getInstance().globalContext).getLong(KEY_FIRST_OPEN_TIME, 0L)
}
