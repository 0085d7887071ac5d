/*
 * Supplies the saved-chats screen with one role's archived sessions for the current user, and runs
 * delete and switch actions. The query by role and uid skips repeated equal session lists, and
 * each new list is handed to ChatListLoader, which emits into the flow. flatMapLatest cancels a
 * load still running when a newer list arrives. Querying and loading run on Dispatchers.IO. Both
 * actions launch in viewModelScope and are cancelled when the view model is cleared.
 */
package mivatia.ai.ui.chat.config.chats

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.login.AuthManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import chat.storage.ConvDao
import chat.storage.SessionDao

import mivatia.ai.arch.db.entity.ConvSessionEntity

class SavedChatsViewModel(application: Application, roleId: Int) : AndroidViewModel(application) {

    internal val sessionRepository: SessionDao = SessionDao.getInstance()
    internal val configRepository: ConvDao = ConvDao.getInstance()
    internal val mutableChats = MutableLiveData<Any>()
    val chats: LiveData<Any> = mutableChats

    /**
     * Built once at construction, so the uid from AuthManager is read only then.
     */
    val chatsFlow = fetchData(roleId)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun fetchData(roleId: Int) = (
        sessionRepository.db.getArchivedSessionsByRoleId(roleId, AuthManager.getUid())
            .distinctUntilChanged()
            .flatMapLatest { sessions ->
                flow {
                    // The loader gets this flow's collector and emits its result through it.
                    ChatListLoader(sessions, this@SavedChatsViewModel).load(this)
                }
            }
            .flowOn(Dispatchers.IO)
        ).catch { error -> com.google.firebase.sessions.y_2(1)(this as FlowCollector<Any?>, error) }

    fun deleteSession(sessionId: Long) {
        viewModelScope.launch {
            ChatDeleteAction(this@SavedChatsViewModel, sessionId).invoke()
        }
    }

    fun switchSession(current: ConvSessionEntity, new: ConvSessionEntity) {
        viewModelScope.launch {
            SessionPairAction(current, new, this@SavedChatsViewModel).invoke()
        }
    }

}
