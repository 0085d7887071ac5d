package mivatia.ai.ui.role.create.step

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import prefs.PrefStore
import prefs.readString
import storage.edit

/** Replaces the step data kept under this store's data key with [data] as JSON. */
fun PrefStore.setData(data: Any) {
    prefs.edit { putString(dataKey, Gson().toJson(data)) }
}

/** The step data kept under this store's data key, or null when nothing (or empty JSON) is stored. */
inline fun <reified T> PrefStore.getData(): T? =
    Gson().fromJson<T>(prefs.readString(dataKey), object : TypeToken<T>() {}.type)

/** The stored state code: 0 cleared or not started, 1 in progress, 2 finished. */
fun PrefStore.getStateInt(): Int = prefs.getInt(stateKey, 0)
