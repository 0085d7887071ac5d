package prefs

/** Keys of values the app keeps in its MMKV stores. */
object PrefKeys {
    /** The role search history, a JSON list of queries, newest first. */
    const val SEARCH_HISTORY = "history_list"
}
