/*
 * Packs two ints, a user state and an item list into one list in that order.
 */
package mivatia.ai.ui.chatted

import app.login.AuthUser as UserState

class ChattedStateCombiner {
    suspend operator fun invoke(first: Int, second: Int, userState: UserState?, items: List<*>?): List<Any?> =
        listOf(first, second, userState, items)
}
