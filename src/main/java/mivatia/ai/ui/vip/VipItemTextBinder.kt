package mivatia.ai.ui.vip

import android.widget.TextView
import com.drake.brv.BindingAdapter
import mivatia.ai.R

/**
 * Binds the text of a VipListItem model into the row's text view (tv_feature), if that view exists.
 */
class VipItemTextBinder : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val holder = p1 as BindingAdapter.BindingViewHolder
        val text = holder.getModel<VipListItem>().getText()
        holder.findView<TextView>(R.id.tv_feature)?.text = text
    }

    companion object {
        val instance = VipItemTextBinder()
    }
}
