package mivatia.ai.ui.me

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import mivatia.ai.arch.net.role.CharacterData

class MeViewModel(application: Application) : AndroidViewModel(application) {

    val characterList = MutableLiveData<List<CharacterData>>()
    /**
     * These properties are the same objects as their mutable fields, not read-only views.
     */
    val characterListLive = characterList
    val loadingFlag = MutableLiveData<Boolean>()
    val loadingFlagLive = loadingFlag
    /** True while a character is being deleted. */
    val busyFlag = MutableLiveData<Boolean>()
    val busyFlagLive = busyFlag
    /**
     * Guards against overlapping role refreshes when update events arrive close together.
     */
    var fetchInProgress = false

}
