/*
 * Shows one role's details from a RoleInfo passed through fragment arguments. newInstance stores
 * it, and onCreate reads it back into roleInfo before any view is built. onViewCreate then fills
 * the texts, background image and tag list from it. Finally it registers a ViewHeightSyncListener
 * of kind 0 so the content layout follows the scroll view's height.
 */
package mivatia.ai.ui.chat.role

import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.conversation.db.LogUtils
import app.ui.UiUtils
import com.drake.brv.BindingAdapter
import image.ImageLoader
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.FragmentRoleDetailBinding

class RoleDetailFragment : MivaTiaBaseFragment<FragmentRoleDetailBinding>() {

    companion object {
        private const val ARG_ROLE_INFO = "arg_role_info"

        fun newInstance(roleInfo: RoleInfo): RoleDetailFragment {
            return RoleDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ROLE_INFO, roleInfo)
                }
            }
        }
    }

    /**
     * Set in onCreate; onViewCreate relies on running after it, or the access would throw.
     */
    private lateinit var roleInfo: RoleInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same API-level split as the hosting activity, reading back the value
        // newInstance put under ARG_ROLE_INFO.
        roleInfo = requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(it, ARG_ROLE_INFO, RoleInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_ROLE_INFO) as? RoleInfo
            }
        } as RoleInfo
    }

    override fun onViewCreate(binding: FragmentRoleDetailBinding, savedInstanceState: Bundle?) {
        binding.contentText.submitText(roleInfo.name)
        val titleStr = UiUtils.getFormattedString(R.string.role_detail_title,
            roleInfo.createBy)
        binding.titleText.text = titleStr
        // The connector count is shown as a raw number, while the message count passes through
        // LogUtils.formatCount.
        binding.nameText.text = roleInfo.connectors.toString()
        binding.infoText.text = LogUtils.formatCount(roleInfo.messages)
        // Both renderers take lifecycleScope, tying their work to this fragment's lifecycle.
        binding.descriptionText.renderText(lifecycleScope, roleInfo.briefIntro)
        binding.selectionText.renderMarkdown(lifecycleScope, roleInfo.firstMessage)
        // Image loading is skipped when the fragment has no activity.
        activity?.let {
            ImageLoader.loadImage(roleInfo.backgroundImage, binding.avatarImage, it)
        }
        // Set up the tag list and bind the role's tags
        val tagsRv = binding.tagRecyclerView
        com.facebook.share.internal.d.o0(tagsRv, 0, 14)
        com.facebook.share.internal.d.I(tagsRv, com.bumptech.glide.e_2.s(8))
        val adapter: BindingAdapter =
            com.facebook.share.internal.d.H0(tagsRv, kotlinx.coroutines.debug.internal.e_2.q)
        // The tags are bound by assigning the list as the adapter's models.
        adapter.models = roleInfo.tags

        // No removal follows, so every global layout pass of this tree applies the height again.
        binding.rootScrollView.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightSyncListener(binding, 0))
    }
}
