package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import context.VipNavigator
import mivatia.ai.arch.billing.Scene

/**
 * The chat list side of the unlock-model dialog opened for [answer] (an answer held back by the
 * paid-model limit, flag 1025): unlocking opens the VIP shop for the paid model and marks the list
 * to be redrawn once the model is unlocked.
 */
class UnlockModelCallback(
    @JvmField val answer: AnsModel,
    chatList: RecyclerView
) : AdapterHolder(chatList) {

    override fun onUnlockClick() {
        state.needsRefresh = true
        VipNavigator.openVipShop(Scene.PAID_MODEL_LIMIT)
    }
}
