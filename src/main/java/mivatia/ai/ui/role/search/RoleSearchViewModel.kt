package mivatia.ai.ui.role.search

import analytics.pair
import analytics.triple
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autocreate.RoleIntroSession
import com.facebook.share.internal.d
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mivatia.ai.ui.role.search.RoleSearchActivity.SearchFrom
import mivatia.ai.ui.role.search.RoleSearchActivity.SearchType

class RoleSearchViewModel(application: Application) : AndroidViewModel(application) {
    private val _roles: MutableLiveData<Any> = MutableLiveData()
    val roles: LiveData<Any> = _roles

    private val _hotWords: MutableLiveData<Any> = MutableLiveData()
    val hotWords: LiveData<Any> = _hotWords

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    private val _error: MutableLiveData<Any> = MutableLiveData()
    val error: LiveData<Any> = _error

    private val _history: MutableLiveData<Any> = MutableLiveData()
    val history: LiveData<Any> = _history

    // 当前加载到第几页
    var pageIndex: Int = 0
    val result = arrayListOf<Any>()

    /** The results so far ([result]), under the name the search steps read. */
    val resultItems: ArrayList<Any>
        get() = result

    /** The posted result list ([roles]), as the search steps set it. */
    val listData: MutableLiveData<Any>
        get() = _roles
    var hasMore: Boolean = false

    /** The backing LiveData under the names the search steps (SearchRoles, SaveSearchHistoryCoroutine) set. */
    val mutableRoles: MutableLiveData<Any>
        get() = _roles
    val mutableLoading: MutableLiveData<Boolean>
        get() = _loading
    val mutableError: MutableLiveData<Any>
        get() = _error
    val mutableHotWords: MutableLiveData<Any>
        get() = _hotWords

    /**
     * The more-pages flag that SearchRoles posts after each page (whether the page had roles; true
     * after a failed later page, so it is requested again). Kept apart from [history], which holds
     * the search-history list.
     */
    val mutableHistory: MutableLiveData<Boolean> = MutableLiveData()

    /** Role ids SearchRoles has already listed; a repeated id is dropped. */
    val seenKeywords = LinkedHashSet<Int>()
    var currentKeyword = ""

    /** The keyword of the running search ([currentKeyword]), as load-more reads it. */
    val keyword: String
        get() = currentKeyword

    /** True once a page came back empty: load-more then stops instead of loading. */
    val isLastPage: Boolean
        get() = !hasMore

    /** The more-pages flag ([mutableHistory]); load-more switches it off on the last page. */
    val loadMoreEnabled: MutableLiveData<Boolean>
        get() = mutableHistory

    /** Loads the next page for [keyword] ([loadPage]). */
    fun load(keyword: String) = loadPage(keyword)

    // 补全 intro 的取消令牌
    val introSession = RoleIntroSession()

    /** The session the follow-up (AI intro) search of SearchRoles runs its jobs in: [introSession]. */
    val laterSearch: RoleIntroSession
        get() = introSession

    fun cancelSearch() {
        // 取消搜索
        if (searchJob?.isActive == true) {
            "character_search_result".pair("error", "1", "count", "0")
            searchJob?.cancel()
            introSession.cancelAll()
        }
        _loading.value = false
    }

    var searchJob: Job? = null
    var searchFrom: SearchFrom = SearchFrom.UNKNOWN

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val list = SearchHistory.loadHistory()
            // A null query result is posted as an empty list, so observers that only test for null
            // see history as present.
            _history.postValue(list ?: listOf<Any>())
            _hotWords.postValue(list ?: listOf<Any>())
        }
    }


    val seen = LinkedHashSet<Long>()
    private var recommendJob: Job? = null
    fun startSearch(
        key: String, type: SearchType, from: SearchFrom? = null
    ) {
        // A null source reuses the last one, which starts as UNKNOWN.
        val source = from ?: searchFrom
        "character_search_click".triple(
            "type", type.str, "from", source.str, "keyword", d.q0(100, key)
        )
        searchFrom = source
        currentKeyword = key
        // All paging and dedup state is reset before the first page, so loadPage requests page 1.
        pageIndex = 0
        hasMore = false
        _loading.value = true
        seen.clear()
        seenKeywords.clear()
        result.clear()
        recommendJob?.cancel()
        viewModelScope.launch(Dispatchers.IO) {
            SaveSearchHistoryCoroutine(key, this@RoleSearchViewModel).invokeSuspend()
        }
        // On the main thread as the page is (the request itself loads on IO), so the two landings
        // never run at once; each adds only the roles the other has not listed.
        recommendJob = viewModelScope.launch {
            roleAPi.recommendList(key).apply {
                request {
                    result.addAll(it.filter { role -> seen.add(role.roleId.toLong()) })
                    _roles.postValue(result.toList())
                }
                error {
                    _error.postValue(true)
                }
            }
        }
        // The recommend request and the first page run at the same time; both append to result
        // through the seen set, whichever lands first.
        loadPage(key)
    }

    fun loadPage(keyword: String) {
        // Each page request cancels the previous one and its intro work, so only the latest
        // request updates paging state.
        searchJob?.cancel()
        introSession.cancelAll()
        searchJob = viewModelScope.launch {
            // pageIndex counts loaded pages; it advances only on success, so a failed page is
            // requested again on the next load.
            roleAPi.search(keyword, pageIndex + 1).apply {
                request {
                    pageIndex++
                    hasMore = it.isNotEmpty()
                    result.addAll(it.filter { role -> seen.add(role.roleId.toLong()) })
                    // A page with no roles heads the list with the "create with AI" row, as
                    // SearchRoles does.
                    if (it.isEmpty() && result.none { row -> row is DeleteChatCoroutine }) result.add(0, DeleteChatCoroutine(0))
                    _roles.postValue(result.toList())
                    // Only the first page ends the searching state (which scrolls the list to the
                    // top); a later page keeps the list where it is.
                    if (_loading.value == true) _loading.postValue(false)
                    mutableHistory.postValue(hasMore)
                }
                error {
                    _loading.postValue(false)
                    _error.postValue(true)
                    mutableHistory.postValue(true)
                }
            }
        }
    }

}
