/*
 * Runs one ask-and-answer exchange for a role on top of ChatSessionBase. loadSession reuses or
 * creates the conversation session, stores the ask and answer rows under it and logs a sent event.
 * sendMessage and onSendFailed then log the received outcome and hand control to AnswerActions,
 * and onPageReady may post a scroll. The ask and answer models are shared state: loadSession
 * writes their session ids and row ids, and the startTime it sets is the base for the durations
 * logged later.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView

import context.VipNavigator as AppHelper
import app.context.ChatEventHelper
import app.login.AuthManager
import app.prefs.ModelPrefs
import app.crop.work.PrefBarAction
import app.selection.SensitiveWordFilter
import app.ui.UiUtils
import analytics.EventTracker
import chat.storage.ConvDao
import chat.storage.SessionDao

import util.ExecutorUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.chat.message.AnsModel
import app.chat.message.AskModel

import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.chat.error.ServerException
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.input.ManageViews
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.ui.home.ChatSessionBase

class ChatSessionLoader(
    private val holder: AnsModel,
    private val conversationId: Long,
    private val helper: AnswerActions,
    private val session: ConvSessionEntity?,
    private val recyclerView: RecyclerView,
    private val pageState: AskModel,
    private val roleInfo: RoleInfo,
    private val pageFrom: ChatHelper.PageFrom,
    private val inputType: ChatHelper.InputType,
    private val source: String,
) : ChatSessionBase(holder) {

    override suspend fun sendMessage(mode: Int) {
        // When d.S(recyclerView).i() returns 0, only requestSend runs: the answer is not stored
        // again, no received event is logged and onAnswerAction is skipped.
        if (com.facebook.share.internal.d.S(recyclerView).i() == 0) {
            requestSend(mode)
            return
        }
        requestSend(mode)
        // Stores holder.data after requestSend has returned, so the row written is the one
        // requestSend left behind.
        ConvDao.getInstance().insertConv(holder.data)
        val state = holder.data.state
        val role = roleInfo

        // Only answers in state 0 log a received event; mode 2 is reported as "2" and every other
        // mode as "0".
        if (state == 0) {
            val modeText = if (mode == 2) "2" else "0"

            ChatEventHelper.logMessageReceived(
                role.roleId.toString(),
                source,
                UiUtils.formatBooleanUpper(true),
                (endTime - startTime).toString(),
                UiUtils.formatBooleanUpper(
                    SensitiveWordFilter.containsSensitiveWord(
                        holder.data.content
                    )
                ),
                ModelPrefs.modelTypeName(
                    ModelPrefs.getModelOf(role.roleId)
                ),
                modeText
            )
        }
        // Runs for every answer state once past the early return, with true as the last argument.
        helper.onAnswerAction(recyclerView, role, holder, true)
    }


    override suspend fun onSendFailed(error: Exception, code: Int) {
        // Error handling runs in order: the base handler first, then a failed-receive event, then
        // AnswerActions.onRequestError.
        handleSendError(error, code)

        ChatEventHelper.logMessageReceived(
            roleInfo.roleId.toString(),
            source,
            UiUtils.formatBooleanUpper(false),
            (endTime - startTime).toString(),
            UiUtils.formatBooleanUpper(
                SensitiveWordFilter.containsSensitiveWord(holder.data.content)
            ),
            ModelPrefs.modelTypeName(
                ModelPrefs.getModelOf(roleInfo.roleId)
            ),
            (error as? ServerException)?.serverCode ?: "unknown"
        )

        helper.onRequestError(roleInfo, holder, recyclerView, error)
    }


    override suspend fun onPageReady(first: String, second: String, start: Long, end: Long) {
        handlePageReady(first, second, start)

        // handlePageReady has completed before this launch, and the state check runs later on the
        // main thread, so it sees the state as of that moment.
        helper.lifecycleScope.launch(Dispatchers.Main) {
            // Checked inside a main-thread coroutine; only answers in state 4 get a
            // ScrollToAnswerRunnable posted to the list.
            if (holder.data.state == 4) {
                recyclerView.post(
                    ScrollToAnswerRunnable(
                        holder,
                        recyclerView
                    )
                )
            }
        }
    }


    override suspend fun loadSession(offset: Long) {
        // Starts the timed span; the received events log endTime minus this value.
        startTime = System.currentTimeMillis()

        // The passed session is dropped when conversationId equals helper.lastMessageId, and a
        // null result falls through to lookup and creation below.
        val current =
            if (conversationId == helper.lastMessageId) null else session

        val session = current ?: (SessionDao.getInstance()
            .getRoleCount(
                roleInfo.roleId,
                AuthManager.getUid()
            )
            .let { count ->
                if (count <= 0) {
                    EventTracker.trackPair(
                        "create_newchat",
                        "from",
                        pageFrom.getFrom(),
                        "character",
                        roleInfo.roleId.toString()
                    )

                    ModelPrefs.store.apply {
                        val next = getInt(
                            "has_chat_cnt",
                            0
                        ) + 1

                        ExecutorUtils.edit(
                            this,
                            PrefBarAction(
                                next,
                                5
                            )
                        )
                    }
                }

                // A new session is built and inserted whenever none was reused, not only when the
                // count is zero; its id is the first id that insertSessions returns.
                ConvSessionEntity(
                    des = pageState.data.content,
                    roleId = roleInfo.roleId,
                    roleType = 2
                ).apply {
                    id = SessionDao.getInstance()
                        .insertSessions(this)[0]
                }
            }
        )

        val sessionId = session.id

        // Keeps the resolved session on the list view under tag_conv_session_entity for code that
        // reads it later.
        recyclerView.setTag(
            R.id.tag_conv_session_entity,
            session
        )

        // Both rows get the session id before they are inserted so they are stored under it. Each
        // model then takes the first id its insert returns.
        pageState.data.sessionId = sessionId
        holder.data.sessionId = sessionId

        pageState.data.id =
            ConvDao.getInstance().insertConv(pageState.data)[0]

        holder.data.id =
            ConvDao.getInstance().insertConv(holder.data)[0]

        SessionDao.getInstance()
            .updateSessions(session)

        // The user property is pushed only when the count from refreshConvs differs from the
        // cached one, and the cache is then updated.
        val count = ConvDao.getInstance().refreshConvs()

        if (EventTracker.cachedCount != count) {
            EventTracker.cachedCount = count
            EventTracker.updateUserProperties(
                "message_count",
                count.toString()
            )
        }

        val manageHolder = ManageViews.roleFlags
        val hasFlag = manageHolder.queryPrimaryFlag(roleInfo.roleId)
        val hasFlagAlt = manageHolder.querySecondaryFlag(roleInfo.roleId)

        val from = pageFrom.getFrom()
        val type = inputType.getType()

        val role = roleInfo
        val roleIdText = role.roleId.toString()

        // Tag names are joined by underscores; for example, tags A and B give "A_B".
        val tagsText = role.tags.joinToString("_") {
            it.name
        }

        // Gender codes other than 0, 1, 2 and -1 are logged as "unknown".
        val genderText = when (role.gender) {
            0 -> "male"
            1 -> "female"
            2 -> "non-binary"
            -1 -> "no_set"
            else -> "unknown"
        }

        ChatEventHelper.logMessageSent(
            from,
            type,
            roleIdText,
            tagsText,
            genderText,
            UiUtils.formatBooleanUpper(hasFlag),
            UiUtils.formatBooleanUpper(hasFlagAlt),
            role.permissionEventValue,
            ModelPrefs.modelTypeName(
                ModelPrefs.getModelOf(role.roleId)
            )
        )

        AppHelper.trackSentMessages()
    }

}
