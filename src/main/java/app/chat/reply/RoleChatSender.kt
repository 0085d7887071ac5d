/*
 * Receives the callbacks of one chat request by extending ChatResponseHandler with chatState; each
 * override calls the parent first and then adds its own steps. A finished reply is stored through
 * ConvDao, its new id is written back into chatState, a success event is logged when state is 0,
 * and the handler gets onAnswerAction. An error logs a failure event and goes to onRequestError.
 * Each received message launches a scroll on the main dispatcher, and a received conversation
 * launches RoleEntryReporter, both in the handler's lifecycleScope.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import com.facebook.share.internal.d
import app.context.ChatEventHelper
import launcher.CoroutineLauncher
import app.prefs.ModelPrefs
import chat.storage.ConvDao
import app.chat.message.AnsModel
import app.selection.SensitiveWordFilter
import ve.t0_2
import mivatia.ai.arch.net.chat.error.ServerException
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.ui.home.ChatResponseHandler
import app.ui.UiUtils as FormatHelper
import kotlinx.coroutines.Dispatchers

class RoleChatSender(
    private val chatState: AnsModel,
    private val handler: AnswerActions,
    private val roleInfo: RoleInfo,
    private val pageFrom: ChatHelper.PageFrom,
    private val inputType: ChatHelper.InputType,
    private val recyclerView: RecyclerView,
    private val sessionKey: String,
    private val isRegenerate: Boolean
) : ChatResponseHandler(chatState) {

    override suspend fun onChatFinished(statusCode: Int) {
        // 检查 RecyclerView 数据是否为空，为空时只调用父类逻辑
        val adapter = d.S(recyclerView)
        // When this check returns 0, only the parent runs: nothing is stored, logged or passed to
        // the handler.
        if (adapter.i() == 0) {
            super.onChatFinished(statusCode)
            return
        }

        // 调用父类逻辑
        super.onChatFinished(statusCode)

        // 插入数据库并获取 ID
        var insertEntity = (ConvDao.getInstance().insertConv(chatState.data))
         // The insert result is taken as a list whose first element is the new Long row id; any
         // other shape throws a ClassCastException.
         var entityId = (insertEntity as List<*>)[0] as Long

        chatState.data.id = entityId
        // 如果生成成功，上报事件
        if (chatState.data.state == 0) {
            // Status code 2 is reported as "2", and any other code as "0"; for example, 1 gives
            // "0".
            val resultCode = if (statusCode == 2) "2" else "0"

            val successText = FormatHelper.formatBooleanUpper(true)

            val sensitiveText = FormatHelper.formatBooleanUpper(
                SensitiveWordFilter.containsSensitiveWord(chatState.data.content)
            )

            // The duration is endTime minus startTime from the parent handler; for example, 1500
            // and 4200 give "2700".
            ChatEventHelper.logMessageReceived(
                roleInfo.roleId.toString(),
                sessionKey,
                successText,
                (endTime - startTime).toString(), // 计算生成耗时
                sensitiveText,
                ModelPrefs.modelTypeName(ModelPrefs.getModelOf(roleInfo.roleId)),
                resultCode
            )
        }

        // 调用核心回调
        handler.onAnswerAction(
            recyclerView,
            roleInfo,
            chatState,
            isRegenerate
        )
    }

    override suspend fun onChatError(throwable: Exception, errorCode: Int) {
        // 1. 先调用父类逻辑
        super.onChatError(throwable, errorCode)

        val roleIdText = roleInfo.roleId.toString()
        val successText = FormatHelper.formatBooleanUpper(false)
        // Uses the same fields as the success event, but success is false and the duration is
        // still measured from the parent's start and end times.
        val durationText = (endTime - startTime).toString()

        // 2. 执行敏感词过滤器判断
        val sensitiveText = FormatHelper.formatBooleanUpper(
            SensitiveWordFilter.containsSensitiveWord(chatState.data.content)
        )

        // 3. 获取模型类型
        val modelTypeName = ModelPrefs.modelTypeName(ModelPrefs.getModelOf(roleInfo.roleId))

        // 4. 获取错误码字符串
        // 如果是 ServerException 且有 code 取其 code，否则返回 "unknown"
        val exception_code: String = (throwable as? ServerException)?.serverCode ?: "unknown"

        // The last field holds the server code when the exception is a ServerException that has
        // one, and "unknown" otherwise, in place of the result code used on success.
        ChatEventHelper.logMessageReceived(
            roleIdText,
            sessionKey, // 直接使用外部类属性
            successText,
            durationText,
            sensitiveText,
            modelTypeName,
            exception_code
        )

        // 5. 调用核心回调
        handler.onRequestError(
            roleInfo,
            chatState,
            recyclerView,
            throwable
        )
    }

    override suspend fun onMessageReceived(content: String, conversationId: String, messageId: Long, receivedAt: Long) {
        // 调用父类的原方法
        super.onMessageReceived(content, conversationId, messageId, receivedAt)

        // 在主线程中执行滚动
        val lifecycleScopeval= handler.lifecycleScope

        // The scroll is launched on Dispatchers.Main in the handler's lifecycleScope instead of
        // running inside this callback.
        CoroutineLauncher.launch(
            lifecycleScopeval,
            Dispatchers.Main,
            null,
            ScrollAnswerLambda(
                chatState,
              recyclerView
            ),
            2
        )
    }

    override suspend fun onConversationReceived(timeStamp: Long) {
        // 1. 调用父类逻辑
        super.onConversationReceived(timeStamp)

        val lifecycleScopeval= handler.lifecycleScope


        // 2. 在协程中执行 RoleEntryReporter 的 report() 方法
        CoroutineLauncher.launch(
            lifecycleScopeval,
            t0_2.b,
            null,
            {
                // A new reporter logs the sent-message event once the conversation has been
                // received.
                RoleEntryReporter(
                    roleInfo, pageFrom, inputType
                ).report()
            },
            2
        )
    }
}
