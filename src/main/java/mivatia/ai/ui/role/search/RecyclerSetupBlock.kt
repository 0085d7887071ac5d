/*
 * Configures one of two search-screen lists, chosen by type: 0 makes a search-history list whose
 * taps refill the input and rerun the search, and any other value makes a role-result list. Role
 * rows highlight the activity's current keyword in their texts, author and tags. Taps on a role
 * row open it through RoleClickCoroutine, and taps on the custom-role item show the manual
 * role-creation dialog.
 */
package mivatia.ai.ui.role.search

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import app.imageload.ImageLoader
import app.ui.ViewUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import kotlinx.coroutines.launch
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.ItemCharTagBinding
import mivatia.ai.databinding.ItemSearchRoleBinding
import mivatia.ai.ui.discover.pages.SingleLineHorizontalLayoutManager
import mivatia.ai.ui.role.create.auto.CreatingDialog

class RecyclerSetupBlock(
    private val activity: RoleSearchActivity,
    private val type: Int
) : (
    BindingAdapter,
    RecyclerView
) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        when (type) {
            0 -> {
                adapter.addType<String>(R.layout.item_search_history)
                adapter.onBind(CharTagBinder)
                adapter.onClick(
                    R.id.searchHistoryText
                ) { holder, _ ->
                    val text = holder.getModel<String>()
                    // The tapped history text is put in the input before the search is started.
                    activity.getBinding().searchInput.setText(text)

                    activity.search(type = RoleSearchActivity.SearchType.HISTORY, from = RoleSearchActivity.SearchFrom.OTHER_BUTTON)
                }
            }

            else -> {
                adapter.addType<RoleInfo>(R.layout.item_search_role)
                adapter.addType<DeleteChatCoroutine>(R.layout.item_search_role_create)
                // Bails out before reading the model when the row's binding isn't
                // ItemSearchRoleBinding.
                adapter.onBind {
                    val binding = getBindingOrNull<ItemSearchRoleBinding>() ?: return@onBind
                    // The keyword is read at bind time, so rows bound before a new search keep the
                    // older highlight until they are rebound.
                    val keyword = activity.viewModel.currentKeyword
                    val roleInfo = getModel<RoleInfo>()

                    // The listener is set before the text is submitted so that the highlight is
                    // applied to the new text.
                    binding.descriptionText.onTextChanged = {
                        ViewUtils.highlightKeyword(this, keyword)
                    }
                    binding.descriptionText.submitText(roleInfo.name)

                    binding.nameText.onTextChanged = {
                        ViewUtils.highlightKeyword(this, keyword)
                    }
                    binding.nameText.renderText(activity.lifecycleScope, roleInfo.briefIntro)

                    binding.title.text = activity.getString(R.string.n_connectors, roleInfo.connectors)
                    binding.subtitle.text = activity.getString(R.string.at_s, roleInfo.createBy)
                    ViewUtils.highlightKeyword(binding.subtitle, keyword)
                    // Rows without tags hide the tag list, though it is still set up with the
                    // empty list below.
                    binding.tagList.visibility = if (roleInfo.tags.isEmpty()) View.GONE else View.VISIBLE
                    binding.tagList.layoutManager =
                        SingleLineHorizontalLayoutManager(binding.tagList.context)
                    binding.tagList.setHasFixedSize(true)
                    // A nested adapter is created on every bind and given this role's tags, each
                    // highlighted with the same keyword.
                    binding.tagList.setup {
                        addType<TagData>(R.layout.item_char_tag)
                        onBind {
                            val tagBinding = getBindingOrNull<ItemCharTagBinding>() ?: return@onBind
                            val tagName = getModel<TagData>().name
                            val tagText = tagBinding.rootView
                            tagText.text = tagName
                            ViewUtils.highlightKeyword(tagText, keyword)
                        }
                    }.models = roleInfo.tags

                    ImageLoader.loadUrlIntoView(roleInfo.avatarImage, binding.avatar)
                }

                adapter.onClick(
                    R.id.item,
                    R.id.click_view
                ) { holder, _ ->
                    val roleInfo = holder.getModel<RoleInfo>()
                    // Runs in the activity's lifecycleScope, so the work is cancelled when the
                    // activity is destroyed.
                    activity.lifecycleScope.launch {
                        RoleClickCoroutine(roleInfo, activity).invoke()
                    }
                }

                // Tapping custom_role logs an event and opens CreatingDialog prefilled with the
                // current keyword in MANUAL mode.
                adapter.onClick(
                    R.id.custom_role
                ) { _, _ ->
                    EventTracker.trackEvent("AI_creat_character_click", null)

                    //跳出自定义
                    CreatingDialog(
                        activity,
                        activity.viewModel.currentKeyword,
                        CreatingDialog.From.MANUAL
                    ).show()
                }
            }
        }
    }
}
