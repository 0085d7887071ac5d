package mivatia.ai.arch.net.chat.error

/**
 * VIP request limit reached (server code 1002 for a VIP, or 1016 for a VIP).
 * [dbFlag] 129 is the flag stored on the answer row (see AnsModel/AnswerActions).
 */
class VIPRequestLimitException(serverCode: String, msg: String) : ServerException(serverCode, msg, 129)
