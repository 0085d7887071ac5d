package mivatia.ai.ui.me

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.EventBus
import app.events.RoleUpdatedEvent
import app.login.AuthManager
import app.login.AuthUser
import app.roles.RoleRepository
import kotlinx.coroutines.launch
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

    /** Result of the last load of the user's created characters; a failed load is posted too. */
    val characters = MutableLiveData<Result<List<CharacterData>>>()

    /** The signed-in user's stored profile, posted with each load of the characters. */
    val userInfo = MutableLiveData<Result<AuthUser>>()

    /** Fires whenever one of the user's characters is created or updated. */
    val charactersUpdated: LiveData<RoleUpdatedEvent> = EventBus.get(RoleUpdatedEvent::class.java)

    /**
     * Loads the user's created characters into [characterList] and [characters]; [forceRefresh]
     * asks the server again even when the repository already holds the full list. A call while a
     * load runs is dropped, that load's result reaches the observers.
     */
    fun loadChatted(forceRefresh: Boolean) {
        if (fetchInProgress) return
        fetchInProgress = true
        loadingFlag.value = true
        viewModelScope.launch {
            try {
                if (AuthManager.isRegistered()) {
                    userInfo.value = Result.success(
                        AuthUser(AuthManager.getUid(), AuthManager.getNickname(), AuthManager.getAvatarUrl())
                    )
                }
                val list = RoleRepository.refreshRoles(forceRefresh)
                if (list != null) {
                    characterList.value = list
                    characters.value = Result.success(list)
                } else {
                    characters.value = Result.failure(IllegalStateException("characters not loaded"))
                }
            } finally {
                fetchInProgress = false
                loadingFlag.value = false
            }
        }
    }

    /** Deletes one created character; on success it leaves the list shown to the user. */
    fun delete(roleId: Int) {
        viewModelScope.launch {
            deleteCharacterAndRefresh(this@MeViewModel, roleId)
            characterList.value?.let { characters.value = Result.success(it) }
        }
    }
}
