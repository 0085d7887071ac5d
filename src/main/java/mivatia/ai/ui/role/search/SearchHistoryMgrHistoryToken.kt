/*
 * Gson type token keeping the generic List<String> type for parsing a JSON array of strings.
 */
package mivatia.ai.ui.role.search

import com.google.gson.reflect.TypeToken

class SearchHistoryMgrHistoryToken : TypeToken<List<String>>()
