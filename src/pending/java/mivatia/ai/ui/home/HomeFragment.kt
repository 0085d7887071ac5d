/*
 * Wires the home screen's role list and upgrade badge to shared LiveData sources. Assistant
 * configuration updates rebind the role list, and activity-scoped RoleListViewModel results set
 * its default assistant. Chat events are passed up to the nearest parent or activity that
 * implements HomeFragmentEventListener. Billing data hides tvPro for VIP users.
 */
package mivatia.ai.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import chat.ChatLiveDataHolder
import app.ui.ViewUtils as ViewClickUtils
import mivatia.ai.arch.billing.BillingWrapper
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.FragmentHomeBinding
import mivatia.ai.ui.RoleListViewModel
import mivatia.ai.ui.assistant.model.CreateFrom

class HomeFragment : MivaTiaBaseFragment<FragmentHomeBinding>() {
    private val roleListViewModel by activityViewModels<RoleListViewModel>()
    override fun getViewBinding(
        inflater: LayoutInflater, rootContainer: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, rootContainer, false)
    }

    override fun onViewCreate(binding: FragmentHomeBinding, savedInstanceState: Bundle?) {
        // The config observer is only registered while the fragment is attached to an activity.
        activity?.let { activity ->
            ChatLiveDataHolder.assistantConfig.observe(viewLifecycleOwner) {
                binding.roleList.bindData(this, it, CreateFrom.HOME)
            }
        }
        // This observer is tied to the fragment's lifecycle rather than the view's, so it can fire
        // while no view exists. The null-safe _binding access skips the update in that case.
        BillingWrapper.vipData.observe(this) {
            _binding?.apply {
                ViewClickUtils.setVisible(tvPro, it.isVip.not())
            }
        }
        ChatLiveDataHolder.chatEvent.observe(this) {
            it.consume { assistantId ->
                getParent(HomeFragmentEventListener::class.java)?.onStartChat(assistantId, false)
            }
        }
        roleListViewModel.resultLiveData.observe(viewLifecycleOwner) {
            it.consume { assistantId ->
                binding.roleList.setDefaultAssistantId(assistantId)
            }
        }
    }

    // Looks for the callback on the parent fragment, its parent, then the host activity.
    inline fun <reified T> getParent(callbackInterface: Class<T>): T? {
        // Branches are checked nearest first, so if both the parent fragment and the activity
        // implement the interface, the parent fragment receives the call.
        return when {
            callbackInterface.isInstance(parentFragment) -> {
                parentFragment as? T
            }
            callbackInterface.isInstance(parentFragment?.parentFragment) -> {
                parentFragment?.parentFragment as? T
            }
            callbackInterface.isInstance(activity) -> {
                activity as? T
            }
            else -> {
                null
            }
        }
    }

    companion object
}
