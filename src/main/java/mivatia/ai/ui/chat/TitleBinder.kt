/*
 * Binds a chat item row by putting the model's title into the TextView with id content, taken from
 * the R class imported above.
 */
package mivatia.ai.ui.chat

import android.widget.TextView
import com.appsflyer.R
import com.drake.brv.BindingAdapter
import mivatia.ai.ui.chat.CreateAvatarConfirmCompanion as ChatItem

class TitleBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<ChatItem>()
        val content = holder.findView<TextView>(R.id.content)
        content.text = item.title
    }
}
