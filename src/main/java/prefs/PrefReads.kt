package prefs

import android.content.SharedPreferences

/** The string stored under [key] in this store (a SharedPreferences or MMKV store), or null when there is none. */
fun SharedPreferences.readString(key: String): String? = getString(key, null)

/** Same as [SharedPreferences.readString], with the store passed first. */
@JvmName("readStringOf")
fun readString(prefs: SharedPreferences, key: String): String? = prefs.readString(key)
