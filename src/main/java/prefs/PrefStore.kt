package prefs

import appcontext.AppContextProvider
import storage.edit
import util.open

/**
 * prefix is appended to the file name and both keys, so stores with different prefixes never
 * share keys.
 */
abstract class PrefStore(val prefix: String, name: String) {
    val dataKey = "data$prefix"
    val stateKey = "state$prefix"
    val prefs = open(AppContextProvider.get(), "${name}$prefix")

    fun saveStateCode(p: Int) {
        prefs.edit { putInt(stateKey, p) }
    }
}
