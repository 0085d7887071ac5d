package mivatia.ai.ui.role.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mivatia.ai.arch.net.role.RoleInfo

class RoleTagSearchViewModel(application: Application) : AndroidViewModel(application) {

    private var keyword = ""

    internal val _roles = MutableLiveData<List<RoleInfo>>()
    val roles: LiveData<List<RoleInfo>> = _roles

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    internal val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    internal val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore

    internal var firstLoad = false

    internal var pageIndex = 0

    private var loadingMore = false

    /** The tag being searched. */
    val tag: String
        get() = keyword

    /** True while a load-more page is being fetched, so a second load-more starts nothing. */
    var isLoading: Boolean
        get() = loadingMore
        set(value) {
            loadingMore = value
        }

    /** True once a page came back empty ([hasMore] false). */
    val isLastPage: Boolean
        get() = _hasMore.value == false

    /** The more-pages flag ([hasMore]); load-more switches it off on the last page. */
    val loadMoreEnabled: MutableLiveData<Boolean>
        get() = _hasMore

    /**
     * Resets paging to page 0 and clears the error flag; loading is set before any fetch so the UI
     * shows the spinner at once.
     */
    fun search(keyword: String) {
        this.keyword = keyword
        pageIndex = 0
        loadingMore = false
        _error.value = false
        _loading.value = true
        // the search coroutine is started only once
        if (!firstLoad) {
            firstLoad = true
            viewModelScope.launch {
                TagSearchCoroutine(keyword, this@RoleTagSearchViewModel).invoke()
            }
        }
    }
}
