/*
 * Routes one two-argument call to one of several behaviours chosen by an integer code fixed at
 * construction. Code 5 handles a style picked in a bottom dialog: it selects that style in the
 * avatar fragment's list and closes the dialog. Every other code treats the arguments as a BRV
 * BindingAdapter and its RecyclerView, registering model types against item layouts and attaching
 * binders and click handlers built from target and host. Both target and host are cast per code,
 * so callers must pass the objects that code expects; any mismatch fails with ClassCastException
 * when invoked, not when constructed.
 */
package mivatia.ai.ui.chat.draw

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.common.reflect.z_2
import kotlinx.coroutines.debug.internal.e_2
import app.chat.message.AnsModel
import app.chat.message.AskModel
import mivatia.ai.R
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.FragmentCreateAvatarBinding
import mivatia.ai.ui.chat.ChatRoleCallback
import mivatia.ai.ui.chat.config.GenderOption
import mivatia.ai.ui.home.ChatCopyAction
import mivatia.ai.ui.home.ChatDeleteAction
import mivatia.ai.ui.home.ChatFooterItem
import mivatia.ai.ui.home.ChatHelperListener
import mivatia.ai.ui.home.ChatListBinder
import mivatia.ai.ui.home.ChatListLayout
import mivatia.ai.ui.home.ChatListSetup
import mivatia.ai.ui.home.ChatMessageItem
import mivatia.ai.ui.home.ChatReportAction
import mivatia.ai.ui.home.ChatRetryAction
import mivatia.ai.ui.home.ChatScrollHandler
import mivatia.ai.ui.home.ChatShareAction
import mivatia.ai.ui.home.LongClickLambda
import mivatia.ai.ui.home.RoleIntro
import mivatia.ai.ui.home.review
import mivatia.ai.ui.role.create.helper.FixedSizeItemInit
import mivatia.ai.ui.role.create.helper.ImageSelector
import mivatia.ai.ui.role.create.helper.PhotoClickHandler
import mivatia.ai.ui.role.create.helper.PhotoModel
import mivatia.ai.ui.role.create.helper.SmallPhotoBinder
import mivatia.ai.ui.role.create.helper.StyleHelper
import mivatia.ai.ui.role.create.helper.StyleItemBinder
import mivatia.ai.ui.role.create.helper.StyleItemClickListener
import mivatia.ai.ui.role.create.helper.StyleModel
import mivatia.ai.ui.role.create.helper.StylesBottomDialog
import mivatia.ai.ui.role.create.helper.TagChooserController
import mivatia.ai.ui.role.create.helper.TagHolderBinder
import mivatia.ai.ui.role.create.helper.TagItemBinder
import mivatia.ai.ui.role.create.helper.TagSelectClickHandler
import mivatia.ai.ui.role.create.helper.TitleModel
import mivatia.ai.ui.role.create.ui.CharInfoBlock
import mivatia.ai.ui.role.create.ui.CharInfoClick
import mivatia.ai.ui.role.create.ui.CharInfoHost
import mivatia.ai.ui.role.create.ui.CreateAvatarViaFragment
import mivatia.ai.ui.role.create.ui.CreateCharInfoFragment
import mivatia.ai.ui.role.review.ReviewTagBlock
import mivatia.ai.ui.role.review.ReviewTagClick
import mivatia.ai.ui.role.review.ReviewTagDefault
import mivatia.ai.ui.role.review.ReviewTagHost
import mivatia.ai.ui.views.fade.ChatRecyclerView

/**
 * Codes 0 to 6 each have their own branch; any other value, negative ones included, falls into the
 * review-tag setup.
 */
class BindingSetupLambda(
    private val type: Int,
    private val target: Any,
    private val host: Any
) : (Any?, Any?) -> Unit {

    /**
     * Code 5 casts first and second as a style model and its dialog; every other code needs first
     * to be a BindingAdapter and second a RecyclerView.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            5 -> { //CreateAvatarViaFragmentSelectStyle
                val model = first as StyleModel
                val dlg = second as StylesBottomDialog
                val frag = target as CreateAvatarViaFragment
                val binding = host as FragmentCreateAvatarBinding

                // The list is taken from the fragment's binding passed in as host, so the
                // selection lands in the list that fragment shows.
                frag.styleHelper.run {
                    this.selectByStyleId(binding.list, model.styleId)
                }
                // Dismissing comes after the selection, so the list is updated before the dialog
                // goes away.
                dlg.dismiss()
            }

            else -> setup(receiver = first as BindingAdapter, it = second as RecyclerView)
        }
    }

    /**
     * Never reached with code 5, because invoke handles that code before calling here.
     */
    private fun setup(receiver: BindingAdapter, it: RecyclerView) {
        // Inside run, the unqualified addType, e, o, p, s and d_3 resolve against the adapter
        // being configured.
        receiver.run {

            when (type) {

                0 -> { //DrawEditHelperFitFlexRv
                    val helper = target as SampleQuestionHelper
                    val editText = host as EditText

                    // String items use the sample layout; tapping their content view hands the
                    // editor and helper to the click block.
                    addType<String>(R.layout.item_draw_sample)
                    e = FlexSetupBlock(helper)
                    o(R.id.content, block = FlexInputClick(editText, helper))
                }

                1 -> { //ChatHelperSetupMessageList
                    val binder = target as ChatListBinder
                    val rec = host as ChatRecyclerView

                    // Set before the types are registered, on the same adapter.
                    s = z_2(2)

                    // Eight model classes, each mapped to its own layout, so the adapter picks a
                    // layout from the runtime class of each item.
                    addType<ChatHelperListener>(R.layout.layout_promote_contaner)
                    addType<ChatMessageItem>(R.layout.layout_ad_native_contaner)
                    addType<ChatRoleCallback>(e_2.t)
                    addType<RoleIntro>(e_2.v)
                    addType<ChatScrollHandler>(e_2.w)
                    addType<AskModel>(e_2.x)
                    addType<ChatFooterItem>(R.layout.layout_review_in_rv)
                    addType<AnsModel>(e_2.y)

                    // Both blocks get the binder and the list view, and the first also gets the
                    // adapter, so they can work with list state outside the item.
                    d_3 = ChatListSetup(binder, receiver, rec)
                    e = ChatListLayout(binder, rec)

                    // Only the content view gets a long-press handler; the ids below get ordinary
                    // click handlers.
                    p(
                        R.id.content,
                        block = LongClickLambda(binder,receiver,rec)
                    )

                    // Each click block is built from the binder, and some also take the list view
                    // so they can act on the list.
                    o(R.id.fl_play, block = ChatDeleteAction(binder))

                    o(R.id.iv_regenerate, block = ChatCopyAction(binder,rec))

                    o(R.id.iv_sense, block = ChatShareAction(binder))

                    o(R.id.iv_like, block = ChatReportAction(binder,rec))

                    o(R.id.iv_dislike, block = review(binder, rec))

                    o(R.id.message_text, block = ChatRetryAction(binder,rec))
                }

                2 -> { //PhotoResultHelperFitRv
                    val helper = target as ImageSelector
                    val view = host as RecyclerView

                    // Only the camera image in each result item is clickable, and its handler also
                    // receives the list view.
                    addType<PhotoModel>(R.layout.item_image_pick_result)
                    e = SmallPhotoBinder(helper)
                    o(R.id.imgCamera, block = PhotoClickHandler(helper, view))
                }

                3 -> { //StyleHelperFitRv
                    val helper = target as StyleHelper
                    val view = host as RecyclerView

                    addType<StyleModel>(R.layout.select_style)
                    // A shared object, not one built per call, unlike the item binder on the next
                    // line.
                    d_3 = FixedSizeItemInit
                    e = StyleItemBinder(helper)
                    o(R.id.root, block = StyleItemClickListener(helper, view))
                }

                4 -> { //TagsHelperSetupChooser
                    val controller = target as TagChooserController
                    val view = host as RecyclerView

                    // Header rows and tag rows use separate layouts; clicks are wired only on the
                    // tag rows' main view.
                    addType<TitleModel>(R.layout.item_tag_header)
                    addType<TagData>(R.layout.item_flow_tag_chooser)
                    d_3 = TagHolderBinder
                    e = TagItemBinder(controller, view)
                    // The click handler gets the adapter itself, not the list view.
                    o(R.id.main, block = TagSelectClickHandler(controller, receiver))
                }

                6 -> { //CreateCharInfoFragmentGenderPartSetup
                    // Roles are swapped here compared with the other branches: host is the
                    // fragment and target is the helper.
                    val fragment = host as CreateCharInfoFragment<*>
                    val helper = target as CharInfoHost

                    addType<GenderOption>(R.layout.item_sex_select)
                    e = CharInfoBlock(helper)
                    o(R.id.imgCheck, block = CharInfoClick(helper, fragment, receiver))
                }

                else -> { //ReviewTagsHelperSetupChooser
                    // String tags use one layout, and the click handler on main receives the
                    // adapter.
                    val selector = target as ReviewTagHost
                    val recycler = host as RecyclerView

                    addType<String>(R.layout.tag_item_view)
                    d_3 = ReviewTagDefault
                    e = ReviewTagBlock(selector, recycler)
                    o(R.id.main, block = ReviewTagClick(selector, receiver))
                }
            }

        }
    }
}
