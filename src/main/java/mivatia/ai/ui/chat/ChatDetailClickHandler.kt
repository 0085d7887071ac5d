/*
 * One function-typed class whose behaviour is fixed by the kind given at construction, so each
 * instance serves as a different callback for ChatDetailNewActivity. Kind 0 colours the bar and 1
 * sends text, 2 to 4 handle view clicks, 5 and 6 handle model-switch updates, and any other kind
 * handles scroll insets. The argument is cast to the type that its kind expects, so pairing a kind
 * with the wrong argument type throws ClassCastException. Kinds 2 to 4 go through handleClick,
 * which switches on kind again.
 */
package mivatia.ai.ui.chat

import analytics.EventTracker
import android.view.View
import androidx.core.content.ContextCompat
import app.config2.ModelSwitchState
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import app.context.AppContextProvider
import app.ui.ScrollEvent
import mivatia.ai.ui.dialog.RoleModelSwitchDialog as ModelSwitchDialog
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.R

class ChatDetailClickHandler(private val activity: ChatDetailNewActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as BarConfig).setColor(ContextCompat.getColor(activity, R.color.black))
            }
            1 -> {
                val text = p1 as String
                val fragment = activity.currentChatFragment()
                // The input field is only touched after sendText reports success; a missing
                // fragment or a refused send leaves the text where it is.
                if (fragment != null && fragment.sendText(text, activity.pageFrom, ChatHelper.InputType.TEXT)) {
                    val inputField = activity.inputComponent.inputBinding?.inputField
                    if (inputField != null) {
                        inputField.post(com.google.firebase.messaging.w_2(inputField, 21))
                    }
                }
            }
            2 -> handleClick(p1 as View)
            3 -> handleClick(p1 as View)
            4 -> handleClick(p1 as View)
            5 -> {
                val state = p1 as ModelSwitchState
                // A disabled state removes frameLayout3 from layout (GONE, not INVISIBLE), and the
                // model icon is refreshed in both cases.
                activity.binding.frameLayout3.visibility = if (!state.enabled) View.GONE else View.VISIBLE
                activity.updateModelIcon()
            }
            6 -> activity.updateModelIcon()
            else -> {
                // Every kind outside 0 to 6 ends up here and expects a ScrollEvent.
                val event = p1 as ScrollEvent
                // Negative heights are treated as zero
                val height = if (event.height >= 0) event.height else 0
                activity.updateBottomInset(event.visible, height)
            }
        }
    }

    /**
     * The result depends on kind, not on the view: 2 goes back, 3 opens role details, and every
     * other value, 4 included, tracks the switch-icon click and opens the model dialog.
     */
    fun handleClick(view: View) {
        when (kind) {
            2 -> activity.dispatchBackPressed()
            3 -> {
                val roleInfo = activity.roleInfo
                // Without role info, the click does nothing.
                if (roleInfo != null) {
                    activity.startActivity(AppContextProvider.createRoleDetailIntent(activity, roleInfo, activity.pageFrom.getFrom()))
                }
            }
            else -> {
                val character = activity.characterId().toString()
                EventTracker.trackSingle("chat_model_switch_icon_click", "character", character)
                ModelSwitchDialog(activity, activity.characterId()).show()
            }
        }
    }
}
