/*
 * Holds one role list page's state as LiveData and starts page loads. Reload resets paging, draws
 * a new seed for the category and launches RoleListPageLoader in viewModelScope unless a load is
 * already running. Each public LiveData is the same object as its Source field.
 */
package mivatia.ai.ui.discover.pages

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.random.Random

class RoleListViewModel(application: Application) : AndroidViewModel(application) {

    val rolesSource = MutableLiveData<List<Any>>()
    val roles: MutableLiveData<List<Any>> = rolesSource

    val emptyStateSource = MutableLiveData<Any>()
    val emptyState: MutableLiveData<Any> = emptyStateSource

    val refreshingSource = MutableLiveData<Boolean>()
    val refreshing: MutableLiveData<Boolean> = refreshingSource

    val loadingMoreSource = MutableLiveData<Boolean>()
    val loadingMore: MutableLiveData<Boolean> = loadingMoreSource

    var page = 0
    var isEnd = false
    var isLoading = false

    // A fresh random value per category, replaced on every reload
    val seeds = SparseArray<Long>()

    fun reload(categoryId: Int) {
        // abs keeps the seed non-negative except for Long.MIN_VALUE, which stays negative.
        seeds.put(categoryId, abs(Random.nextLong()))
        page = 0
        isEnd = false
        // Publishing false re-enables pull-to-refresh in the observing fragment.
        refreshingSource.value = false
        if (!isLoading) {
            isLoading = true
            viewModelScope.launch(
                block = RoleListPageLoader(this@RoleListViewModel, categoryId, null)
            )
        }
    }
}
