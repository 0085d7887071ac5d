package mivatia.ai.arch.net.chat.error

/**
 * The message was rejected as inappropriate (server code 1011).
 * [dbFlag] 5 is the flag stored on the answer row (see AnsModel/AnswerActions).
 */
class ContentInAppropriateException(serverCode: String, msg: String) : ServerException(serverCode, msg, 5)
