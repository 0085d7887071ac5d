package mivatia.ai.arch.net.chat.error

/**
 * The paid model's free uses are used up; the unlock dialog is offered (server code 1017).
 * [dbFlag] 1025 is the flag stored on the answer row (see AnsModel/AnswerActions).
 */
class PaidModelLimitException(serverCode: String, msg: String) : ServerException(serverCode, msg, 1025)
