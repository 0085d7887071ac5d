package prefs

import appcontext.AppContextProvider
import storage.edit
import util.open

/**
 * spPrefix is appended to the file name and both keys, so stores with different prefixes never
 * share keys.
 */
abstract class PrefStore(private val spPrefix: String, name: String) {
    protected val dataKey = "data$spPrefix"
    val stateKey = "state$spPrefix"
    protected val prefs = open(AppContextProvider.get(), "${name}$spPrefix")

    fun saveStateCode(p: Int) {
        prefs.edit { putInt(stateKey, p) }
    }
}
