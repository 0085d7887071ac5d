package storage

import android.content.SharedPreferences

/**
 * Runs [action] on an editor of this store and applies the changes asynchronously (works for
 * plain SharedPreferences and for MMKV stores, which are SharedPreferences too).
 */
inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    editor.apply()
}
