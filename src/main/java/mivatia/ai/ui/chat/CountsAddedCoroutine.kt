package mivatia.ai.ui.chat

import app.ui.UiUtils
import appcontext.AppContextProvider
import mivatia.ai.R

/** Tells the user how many chats a watched ad added (after the server booked the reward). */
class CountsAddedCoroutine(private val increment: Int) {
    suspend fun run() {
        UiUtils.showToastMessage(AppContextProvider.getContext().getString(R.string.n_message, "+$increment"))
    }
}
