/*
 * Fills a character info layout with the role's name, liked and message counts, tag chips and
 * model badge, and wires its clicks. bindRole stores the role in a field, and updateModelIcon and
 * the click handlers read that field when they run, so they act on the most recently bound role.
 * Each tag chip carries its TagData in view.tag and sends clicks to onClick, which opens tag
 * search. showGroup and hideGroup switch the group's views and change the root's bottom padding to
 * match.
 */
package mivatia.ai.ui.home

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import analytics.EventTracker
import app.async.ActionRunnable
import com.bumptech.glide.e_2
import app.conversation.db.LogUtils as CountFormat
import app.ads.logging.ClickGuard
import image.ImageLoader
import lifecycle.ActivityTracker
import app.prefs.ModelPrefs
import app.config2.CharacterSearchGroup
import util.ContextUtils
import app.ui.UiUtils
import app.ui.ViewUtils
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.LayoutCharTagBinding
import mivatia.ai.databinding.MergeCharInfoBinding
import app.context.AppContextProvider
import mivatia.ai.ui.dialog.RoleModelSwitchDialog
import app.context.NavigationEventHelper

class CharInfoPresenter(
    private val context: Context,
    private val from: ChatHelper.PageFrom
) : View.OnClickListener {

    /**
     * Set by every bindRole call, including to null, which hides the whole root view.
     */
    private var role: RoleInfo? = null

    fun showGroup(binding: MergeCharInfoBinding) {
        for (referencedId in binding.infoGroup.referencedIds) {
            binding.root.findViewById<View>(referencedId).visibility = View.VISIBLE
        }
        // When shown, the bottom padding is 0; hideGroup uses e_2.s(8) instead, so the collapsed
        // layout keeps some bottom space.
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, 0)
    }

    fun hideGroup(binding: MergeCharInfoBinding) {
        for (referencedId in binding.infoGroup.referencedIds) {
            binding.root.findViewById<View>(referencedId).visibility = View.GONE
        }
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, e_2.s(8))
    }

    fun bindRole(binding: MergeCharInfoBinding, role: RoleInfo?, hidden: Boolean) {
        this.role = role
        // With a null role, the let block below is skipped, but the group is still shown or hidden
        // at the end.
        binding.root.visibility = if (role != null) View.VISIBLE else View.GONE


        role?.let { info ->
            binding.messageText.submitText(info.name)

            binding.nameText.text = UiUtils.getFormattedString(R.string.chat_info_liked, info.connectors)
            binding.descriptionText.text = UiUtils.getFormattedString(R.string.chat_info_message_count, CountFormat.formatCount(info.messages))

            // Inflating with the current activity is preferred, and the application context is
            // used only when no activity is tracked.
            var target: Context? = ActivityTracker.activityRef?.get() as Activity?
            if (target == null) {
                target = MivaTiaApplication.appContext
            }

            val tagViews = ArrayList<AppCompatTextView>()
            // Runs after this.role is assigned, so the badge reflects the new role and not the
            // previous one.
            updateModelIcon(binding)

            for (tag in info.tags) {
                // Each tag gets a new chip, and the TagData is stored as the view tag so that
                // onClick can read it back.
                val tagView = LayoutCharTagBinding.inflate(LayoutInflater.from(target)).rootView
                tagView.text = tag.name
                tagView.tag = tag
                CharacterSearchGroup
                tagView.setOnClickListener(this)
                tagViews.add(tagView)
            }

            // The chips are not added here but handed to an ActionRunnable posted on the root, so
            // that step runs later on the UI thread.
            binding.root.post(ActionRunnable(24, binding, tagViews))

            ViewUtils.setOnClickGuarded(binding.divider) {
                // The role is read again at click time, so a later bindRole changes what opens; if
                // it is null, the click does nothing.
                val info = this@CharInfoPresenter.role ?: return@setOnClickGuarded
                val act = ActivityTracker.activityRef?.get() as Activity?
                if (act != null) {
                    act.startActivity(AppContextProvider.createRoleDetailIntent(act, info, from.getFrom()))
                }
            }

            ViewUtils.setOnClickGuarded(binding.frame) {
                val info = this@CharInfoPresenter.role ?: return@setOnClickGuarded
                val roleId = info.roleId
                EventTracker.trackSingle("chat_model_switch_icon_click", "character", roleId.toString())
                // The dialog uses the activity context when there is one, and otherwise the
                // application context.
                var ctx = ContextUtils.activityContext(ActivityTracker.activityRef?.get() as Activity?)
                if (ctx == null) {
                    ctx = MivaTiaApplication.appContext
                }
                RoleModelSwitchDialog(ctx, roleId).show()
            }
        }

        if (hidden) {
            hideGroup(binding)
        } else {
            showGroup(binding)
        }
    }

    fun updateModelIcon(binding: MergeCharInfoBinding) {
        val info = role ?: return
        // When the model frame is not visible, the badge is left unchanged.
        if (binding.frame.visibility != View.VISIBLE) return

        val model = ModelPrefs.getModelOf(info.roleId)

        // For example, a stored model of 1 gives the pro icon and 2 gives the basic icon; 0 or any
        // other value gives the free icon.
        val iconRes = when (model) {
            1 -> R.drawable.ic_model_pro
            2 -> R.drawable.ic_model_basic
            else -> R.drawable.ic_model_free
        }
        ImageLoader.load(iconRes, 24, 55L, null, binding.badge)
    }

    override fun onClick(view: View) {
        // Rapid repeated taps on the same chip are ignored.
        if (!ClickGuard.isFastClick(view)) {
            EventTracker.trackSingle("tag_search_click", "from", "home")
            // This assumes the clicked view is a chip from bindRole, whose tag holds TagData.
            val tagData = view.tag as TagData
            val tagName = tagData.name
            val intent = NavigationEventHelper.createRoleTagSearchIntent(context, tagName)
            context.startActivity(intent)
        }
    }
}
