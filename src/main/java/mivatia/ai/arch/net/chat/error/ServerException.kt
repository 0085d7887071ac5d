/*
 * A request error that carries a server code string and a dbFlag; from hands construction to the
 * imported ServerErrorFactory.
 */
package mivatia.ai.arch.net.chat.error

import app.chat.error.ServerExceptionFactory as ServerErrorFactory

/**
 * 请求错误
 */
open class ServerException(
    val serverCode: String,
    msg: String,
    val dbFlag: Int
) : Exception(msg) {

    companion object {
        const val unknown = "unknown"

        @JvmStatic
        fun from(code: Int, msg: String): ServerException {
            // The factory chooses the result, so the returned instance may be a subclass chosen
            // for the given code.
            return ServerErrorFactory.create(code, msg)
        }
    }
}
