/*
 * Maps a numeric server error code and message to a typed ServerException subclass, so callers can
 * branch on the exception type. Each result carries the code as a string. Codes 1002 and 1016 also
 * depend on VipManager.isVip(), so the same code can yield different types for VIP and non-VIP
 * users.
 */
package app.chat.error

import app.ads.gate.VipManager
import mivatia.ai.arch.net.chat.error.ContentInAppropriateException
import mivatia.ai.arch.net.chat.error.FrequencyLimitException
import mivatia.ai.arch.net.chat.error.NoUsageException
import mivatia.ai.arch.net.chat.error.PaidModelLimitException
import mivatia.ai.arch.net.chat.error.RequestLimitException
import mivatia.ai.arch.net.chat.error.RewardLimitException
import mivatia.ai.arch.net.chat.error.ServerException
import mivatia.ai.arch.net.chat.error.TokenLimitException
import mivatia.ai.arch.net.chat.error.VIPRequestLimitException

object ServerExceptionFactory {

    @JvmStatic
    fun create(code: Int, msg: String): ServerException {
        // Codes not listed fall to the else branch and become a plain ServerException with 0 as
        // its third argument. Code 1000 gets 33 there instead.
        return when (code) {
            1001 -> NoUsageException(code.toString(), msg)
            // The VIP check runs on every call, so a change in VIP status affects the next error
            // straight away.
            1002 -> if (VipManager.isVip()) {
                VIPRequestLimitException(code.toString(), msg)
            } else {
                RequestLimitException(code.toString(), msg)
            }

            1005 -> FrequencyLimitException(
                code.toString(),
                msg
            )

            1017 -> PaidModelLimitException(
                code.toString(),
                msg
            )

            1011 -> ContentInAppropriateException(
                code.toString(),
                msg
            )

            1004 -> TokenLimitException(code.toString(), msg)
            1016 -> if (VipManager.isVip()) {
                // VIP users get the regular request limit code instead of the reward limit
                VIPRequestLimitException(
                    "1002",
                    msg
                )
            } else {
                RewardLimitException(code.toString(), msg)
            }

            1000 -> ServerException(code.toString(), msg, 33)
            else -> ServerException(code.toString(), msg, 0)
        }
    }
}
