package mivatia.ai.arch.net.chat.error

/**
 * Non-VIP request limit reached (server code 1002).
 * [dbFlag] 257 is the flag stored on the answer row (see AnsModel/AnswerActions).
 */
class RequestLimitException(serverCode: String, msg: String) : ServerException(serverCode, msg, 257)
