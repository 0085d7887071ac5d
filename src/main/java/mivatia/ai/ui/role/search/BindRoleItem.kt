/*
 * Binds one search-result row from the RoleInfo model held by the view holder, filling its text
 * fields, avatar and a nested horizontal tag list. The activity supplies the string resources and
 * the lifecycle scope that renderText runs in. The tag list is set up through SetupTagAdapter,
 * which in turn binds each tag with BindTagName.
 */
package mivatia.ai.ui.role.search

import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import app.conversation.db.LogUtils as NumberFormats
import app.imageload.ImageLoader
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.databinding.ItemSearchRoleBinding
import mivatia.ai.ui.discover.pages.SingleLineHorizontalLayoutManager
import mivatia.ai.R

class BindRoleItem(private val activity: RoleTagSearchActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Rows whose binding is not ItemSearchRoleBinding are left untouched.
        holder.getBindingOrNull<ItemSearchRoleBinding>()?.let {
            val item = holder.getModel<RoleInfo>()
            it.descriptionText.submitText(item.name)
            it.nameText.renderText(activity.lifecycleScope, item.briefIntro)
            it.title.text = activity.getString(R.string.n_connectors, item.connectors)
            it.subtitle.text =
                activity.getString(R.string.n_message, NumberFormats.formatCount(item.messages))
            it.tagList.run {
                layoutManager = SingleLineHorizontalLayoutManager(context)
                setHasFixedSize(true)
                setup(SetupTagAdapter).models = item.tags
            }
            ImageLoader.loadUrlIntoView(item.avatarImage, it.avatar)
        }
    }


}
