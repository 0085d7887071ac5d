/*
 * Reads saved search history, a JSON array of strings kept under history_list in an MMKV store,
 * and returns an empty list when the key is missing. The store and the Gson instance are created
 * once, when the object is first used.
 */
package mivatia.ai.ui.role.search

import app.context.AppContextProvider
import util.ExecutorUtils as MmkvHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/** Search history entries stored in MMKV. */
object SearchHistory {

    val historyStore: MMKV = MmkvHelper.openMmkv(AppContextProvider.getAppContext(), "search_history_prefs")
    val gson: Gson = Gson()

    fun loadHistory(): List<String> {
        val json = MmkvHelper.getString(historyStore, "history_list") ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
    }
}
