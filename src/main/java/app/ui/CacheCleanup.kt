/*
 * Deletes the file; if deletion fails or throws, every entry in prefs is cleared synchronously.
 */
package app.ui

import android.content.SharedPreferences
import java.io.File

suspend fun cleanCache(f: File, prefs: SharedPreferences) {
    try {
        if (f.delete())
            return
        throw Exception("delete failed")
    } catch (_: Exception) {
        prefs.edit().clear().commit()
    }
}
