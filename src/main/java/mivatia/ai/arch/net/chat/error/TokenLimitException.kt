package mivatia.ai.arch.net.chat.error

/**
 * The conversation is over the token limit (server code 1004).
 * [dbFlag] 9 is the flag stored on the answer row (see AnsModel/AnswerActions).
 */
class TokenLimitException(serverCode: String, msg: String) : ServerException(serverCode, msg, 9)
