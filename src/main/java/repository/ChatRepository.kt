package repository

import chat.storage.ConvDao
import chat.storage.SessionDao

/**
 * The chat history of the current user: its conv rows ([dao]) and whether the user has chatted
 * at all ([countChatted]).
 */
class ChatRepository private constructor() {

    companion object {
        @Volatile
        private var instance: ChatRepository? = null

        @JvmStatic
        fun getInstance(): ChatRepository {
            return instance ?: synchronized(this) {
                instance ?: ChatRepository().also { instance = it }
            }
        }
    }

    /** The conv table (messages of all sessions). */
    val dao: ConvDao
        get() = ConvDao.getInstance()

    /** Number of the current user's chats (visible, unarchived sessions); 0 before the first chat. */
    suspend fun countChatted(): Int = SessionDao.getInstance().countVisibleSessions()
}
