package mivatia.ai.ui.chat.config.chats

// Mode 0 is used as a view click listener, other modes as a boolean callback; both go back.
class BackPressLambda(val fragment: SavedChatsFragment, val mode: Int) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    /**
     * p1 is ignored, so neither the clicked view nor the boolean changes the result.
     */
    override fun invoke(p1: Any?) {
        when(mode) {
            0 -> {
                fragment.handleBackPressed()
            }
            else -> {
                fragment.handleBackPressed()
            }
        }
    }
}
