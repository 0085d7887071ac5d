/*
 * A single observer whose mode selects what it reacts to. Modes 0, 4 and 5 handle loading flags,
 * mode 1 handles model-switch state, and mode 2 ignores its value and only refreshes the model
 * icon. Mode 3 handles the role list, and any other mode handles scroll/keyboard events. The model
 * and list branches do nothing once the fragment's binding is null, so emissions that arrive after
 * the view is gone are dropped. For the role list, it diffs the new list against the pager
 * adapter's roles, swaps the list in, dispatches the updates on the main thread and then runs
 * ScrollToRoleRunnable.
 */
package mivatia.ai.ui.home

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.config2.ModelSwitchState
import norvafen.TaskRunnable
import app.ui.ScrollEvent
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.databinding.FragmentMateHomeBinding

class MateHomeObserver(
    val fragment: MateHomeFragment,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> onLoadingChanged(o as Boolean)
            1 -> {
                val state = o as ModelSwitchState
                val binding = fragment.charInfoBinding
                if (binding != null) {
                    val component = fragment.charInfoComponent
                    if (component != null) {
                        val enabled = state.enabled
                        // The switch row and the arrow always take opposite visibility.
                        binding.llModelSwitch.visibility = if (enabled) View.VISIBLE else View.GONE
                        binding.ivArrow.visibility = if (enabled) View.GONE else View.VISIBLE
                        component.updateModelIcon(binding)
                    }
                }
            }

            2 -> {
                val binding = fragment.charInfoBinding
                if (binding != null) {
                    val component = fragment.charInfoComponent
                    if (component != null) {
                        component.updateModelIcon(binding)
                    }
                }
            }

            3 -> {
                // A null list is treated as empty and reports a load failure.
                val list: List<RoleInfo> = (o as List<RoleInfo>?) ?: emptyList()
                val binding: ViewBinding? = fragment._binding
                if (binding != null) {
                    val homeBinding = binding as FragmentMateHomeBinding
                    val adapter = fragment.charPageAdapter
                    // Count and last role are read before the list is replaced. For example, with
                    // 8 roles shown, count is 8 and lastRole is roles[7]. An empty adapter gives
                    // index -1, which getOrNull turns into null.
                    val count = adapter?.itemCount ?: 0
                    val lastAdapter = fragment.charPageAdapter
                    val lastRole = lastAdapter?.roles?.getOrNull(count - 1)
                    if (list.isEmpty()) {
                        fragment.loadFailed()
                    } else {
                        fragment.loadDone()
                        val pageAdapter = fragment.charPageAdapter
                        if (pageAdapter != null) {
                            val onUpdated = ScrollToRoleRunnable(count, list, fragment, lastRole, homeBinding)
                            // The callback receives the new list first and the old roles second;
                            // true turns on move detection.
                            val result = DiffUtil.calculateDiff(
                                CharPageAdapter.ProxyDiffCallback(list, pageAdapter.roles),
                                true
                            )
                            // The adapter must hold the new list before the updates are
                            // dispatched, so that its item count matches what RecyclerView expects
                            // while applying them.
                            pageAdapter.roles = list
                            val mainLooper = Looper.getMainLooper()
                            // Adapter notifications must run on the main thread. Off it, the
                            // result, the adapter and onUpdated are handed to a TaskRunnable
                            // posted to the main looper.
                            if (Looper.myLooper() != mainLooper) {
                                Handler(mainLooper).post(
                                    TaskRunnable(result, pageAdapter, 5, onUpdated)
                                )
                            } else {
                                result.dispatchUpdatesTo(pageAdapter)
                                onUpdated.run()
                            }
                        }
                        // This runs for every non-empty list, right after the update is dispatched
                        // or posted.
                        fragment.showGuideDialog()
                    }
                }
            }

            4 -> onLoadingChanged(o as Boolean)
            5 -> onLoadingChanged(o as Boolean)
            else -> {
                val event = o as ScrollEvent
                val visible = event.visible
                val height = event.height
                // Negative heights are clamped to 0, so -1 reaches handleKeyboard as 0.
                fragment.handleKeyboard(visible, if (height >= 0) height else 0)
            }
        }
    }

    /**
     * Only modes 0, 4 and 5 call this, so the else branch handles mode 5. Mode 4 sets isRefreshing
     * and mode 5 sets isLoadMoreEnabled.
     */
    fun onLoadingChanged(value: Boolean) {
        when (mode) {
            0 -> {
                val binding: ViewBinding? = fragment._binding
                if (binding != null) {
                    val homeBinding = binding as FragmentMateHomeBinding
                    // A false value does nothing here; loadDone is called only from the role-list
                    // branch.
                    if (value) {
                        fragment.loadFailed()
                    }
                }
            }

            4 -> {
                val binding: ViewBinding? = fragment._binding
                if (binding != null) {
                    val homeBinding = binding as FragmentMateHomeBinding
                    homeBinding.loadMoreLayout.isRefreshing = value
                }
            }

            else -> {
                val binding: ViewBinding? = fragment._binding
                if (binding != null) {
                    val homeBinding = binding as FragmentMateHomeBinding
                    homeBinding.loadMoreLayout.isLoadMoreEnabled = value
                }
            }
        }
    }
}
