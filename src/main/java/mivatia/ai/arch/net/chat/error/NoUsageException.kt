package mivatia.ai.arch.net.chat.error

/**
 * The user has no chat uses left (server code 1001).
 * [dbFlag] 3 is the flag stored on the answer row (see AnsModel/AnswerActions).
 */
class NoUsageException(serverCode: String, msg: String) : ServerException(serverCode, msg, 3)
