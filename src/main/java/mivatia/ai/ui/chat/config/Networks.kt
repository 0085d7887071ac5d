package mivatia.ai.ui.chat.config

/** Result codes of the role-config requests ([RoleManager]); the server's success code is 1 (see ApiClient.requestData). */
object Networks {
    const val RESULT_OK = 1
}

/** A role-config request's outcome: the server's [result] code and the parsed [data] (null on failure). */
class RoleConfigResult<T>(val result: Int, val data: T?)
