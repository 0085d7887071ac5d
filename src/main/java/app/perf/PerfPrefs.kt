package app.perf

import android.content.SharedPreferences

/** Performance-monitoring settings cache: [prefs] is opened ("FirebasePerfSharedPrefs") on first use with a context. */
class PerfPrefs
{
    @JvmField
    @Volatile
    var prefs: SharedPreferences? = null
}
