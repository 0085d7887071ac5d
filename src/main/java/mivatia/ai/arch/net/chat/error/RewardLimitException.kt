package mivatia.ai.arch.net.chat.error

/**
 * No more rewarded uses can be earned today (server code 1016).
 * [dbFlag] 17 is the flag stored on the answer row (see AnsModel/AnswerActions).
 */
class RewardLimitException(serverCode: String, msg: String) : ServerException(serverCode, msg, 17)
