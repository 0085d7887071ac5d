package com.google.firebase.sessions

import android.os.Message
import android.os.Messenger
import com.bumptech.glide.ScopeFactory
import launcher.CoroutineLauncher
import handler.IncomingHandler
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext

class SessionMessenger(@JvmField val backgroundDispatcher: CoroutineContext) {
    @JvmField
    var messenger: Messenger? = null

    /**
     * The deque holds at most 20 messages. Inserting into a full deque fails instead of growing
     * it.
     */
    @JvmField
    val messageQueue = LinkedBlockingDeque<Message>(20)

    @JvmField
    val incomingHandler = IncomingHandler(this)

    /**
     * Drains the queued messages, appends a new message with the given code and
     * hands the whole list to a coroutine on the background dispatcher.
     */
    fun sendQueuedMessages(messageCode: Int) {
        val queuedMessages = mutableListOf<Message>()
        // Draining empties the shared queue, so each queued message is sent by one call only.
        messageQueue.drainTo(queuedMessages)
        // The new message goes last in the list after the drained ones. Its two int arguments are
        // 0.
        queuedMessages.add(Message.obtain(null, messageCode, 0, 0))
        CoroutineLauncher.launch(
            ScopeFactory.create(backgroundDispatcher),
            null,
            null,
            SendMessagesBlock(this, queuedMessages, null),
            3
        )
    }

    /**
     * Returns the latest created message with the given code.
     *
     * Returns null if none of the messages match.
     */
    fun findLatestMessage(messages: List<Message>, messageCode: Int): Message? {
        // Returns null for an empty list or when no message has this code. On equal times, the
        // first match wins.
        val matches = messages.filter { it.what == messageCode }
        return matches.maxByOrNull { it.getWhen() }
    }
}
