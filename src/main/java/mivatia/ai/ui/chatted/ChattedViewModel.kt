/*
 * Exposes the chatted list as a flow that rebuilds whenever the session count, conversation count,
 * user data or pin dates change. It also deletes a role's chat off the main thread.
 */
package mivatia.ai.ui.chatted

import app.login.AuthManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import chat.storage.ConvDao
import chat.storage.RoleConfigDao
import chat.storage.SessionDao
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChattedViewModel(application: Application) : AndroidViewModel(application) {
    val sessionSource = SessionDao.getInstance()
    val convSource = ConvDao.getInstance()
    val roleSource = RoleConfigDao.getInstance()

    /**
     * The four latest values go into one list so that distinctUntilChanged drops repeats.
     * flatMapLatest cancels an unfinished mapping when a new combination arrives, and
     * SessionSummaryMapper writes into the flow collector.
     */
    val chattedItems = combine(

        sessionSource.getSessionCountFlow(),

        convSource.getConvCountFlow(),

        AuthManager.userData.asFlow(),

        sessionSource.getSessionPinDates()

    ) { sessionCount, convCount, userData, pinDates ->
        listOf(sessionCount, convCount, userData, pinDates)
    }.distinctUntilChanged().flatMapLatest { sessions ->
        flow {
            SessionSummaryMapper(sessions, this@ChattedViewModel).map(this)
        }
    }.flowOn(Dispatchers.IO).onStart {
        emit(emptyList())
    }

    /** Deletes the role's chat: its sessions, their messages and the role's config. */
    fun deleteChat(roleId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            RefreshSessionCountCoroutine(this@ChattedViewModel, roleId)()
        }
    }
}
