/*
 * Holds the home role list and its loading, empty and has-data flags as LiveData, with page and
 * lastPageEmpty as paging state. resetAndLoad clears the paging state and the stored offset, then
 * starts a load. loadMoreLayout fetches the next page inside the caller's coroutine.
 */
package mivatia.ai.ui.home

import app.roles.RoleOffsetEditor
import app.roles.RoleSettings
import app.prefs.ModelPrefs as RoleStorage
import mivatia.ai.ui.home.LoadRoleListLambda as HomeRoleListLoader
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import util.ExecutorUtils
import mivatia.ai.arch.net.role.RoleInfo

class HomeRoleListViewModel(application: Application) : AndroidViewModel(application) {

    val roleList = MutableLiveData<List<RoleInfo>>()
    /**
     * Each *Live field is the same MutableLiveData object as the field above it, not a read-only
     * copy.
     */
    val roleListLive = roleList
    val loading = MutableLiveData<Boolean>()
    val loadingLive = loading
    val empty = MutableLiveData<Boolean>()
    val emptyLive = empty
    val hasData = MutableLiveData<Boolean>()
    val hasDataLive = hasData
    var page: Int = 0
    var lastPageEmpty: Boolean = false

    /**
     * 重置 page, 游标后刷新列表
     */
    fun resetAndLoad() {
        val slot = RoleSettings.currentSlot
        val mmkv = RoleStorage.mmkv
        // The offset is read per slot from "temp_offset_$slot", and is 0 when nothing is stored
        // yet.
        val offset = mmkv.getInt("temp_offset_$slot", 0)
        ExecutorUtils.edit(mmkv, RoleOffsetEditor(slot, offset, 0))
        // page is reset before the loader is launched, so it starts from the first page.
        page = 0
        lastPageEmpty = false
        empty.value = false
        viewModelScope.launch {
            HomeRoleListLoader(this@HomeRoleListViewModel).load()
        }
    }

    /** Loads the next page of the list (the load-more footer's request). */
    suspend fun loadMoreLayout() {
        HomeRoleListLoader(this).load()
    }
}
