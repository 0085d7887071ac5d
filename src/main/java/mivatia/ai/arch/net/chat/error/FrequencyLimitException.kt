package mivatia.ai.arch.net.chat.error

/**
 * Requests are too frequent; input is blocked for a while (server code 1005).
 * [dbFlag] 513 is the flag stored on the answer row (see AnsModel/AnswerActions).
 */
class FrequencyLimitException(serverCode: String, msg: String) : ServerException(serverCode, msg, 513)
