/*
 * Pages one MateChatFragment per RoleInfo in roles through a FragmentStateAdapter. update diffs a
 * new list against roles and dispatches the changes. Rebinding then pushes the current RoleInfo
 * into a fragment that already exists, instead of recreating it. Fragments are found by the "f"
 * plus item id tag that FragmentStateAdapter gives them. getItemId is not overridden here, so the
 * id is the position.
 */
package mivatia.ai.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import comparators.DefaultItemComparator
import listdiff.ItemComparator
import mivatia.ai.arch.net.role.RoleInfo

class CharPageAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var roles: List<RoleInfo>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Returns null when no fragment exists yet at that position, or when the fragment there is not
     * a MateChatFragment.
     */
    fun findFragmentAt(position: Int): MateChatFragment? {
        val fragment = fragmentManager.findFragmentByTag("f" + getItemId(position))
        return fragment as? MateChatFragment
    }

    override fun createFragment(position: Int): Fragment {
        val roleInfo = roles[position]
        return MateChatCompanion.newInstance(roleInfo)
    }

    override fun getItemCount(): Int = roles.size

    /**
     * Turning off change animations keeps a rebind after a diff from cross-fading the page.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // A page whose fragment has not been created yet gets no update here; createFragment
        // builds it later from roles.
        val fragment = fragmentManager.findFragmentByTag("f" + holder.itemId)
        val roleInfo = roles[position]
        (fragment as? MateChatFragment)?.update(roleInfo)
    }

    /** Replaces [roles] with [list] and dispatches the diff against the old roles. */
    fun update(list: List<RoleInfo>) {
        // The new list is passed first, because ProxyDiffCallback takes new then old. The diff
        // runs against the old roles, and roles is replaced before dispatch so that binds
        // triggered by the dispatch read the new list.
        val result = DiffUtil.calculateDiff(ProxyDiffCallback(list, roles), true)
        roles = list
        result.dispatchUpdatesTo(this)
    }

    /**
     * Adapts two nullable lists to DiffUtil. A null list counts as size 0, and both comparisons
     * then return false. Null elements match only other null elements. Pairs with no null are
     * judged by DefaultItemComparator.
     */
    class ProxyDiffCallback(
        private val newList: List<Any>?,
        private val oldList: List<Any>?
    ) : DiffUtil.Callback() {

        private val callback: ItemComparator<Any> = DefaultItemComparator

        override fun getOldListSize() = oldList?.size ?: 0

        override fun getNewListSize() = newList?.size ?: 0

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList?.let { ol -> newList?.let { nl ->
                val e1 = ol[oldItemPosition]
                val e2 = nl[newItemPosition]
                if (e1 == null || e2 == null) {
                    e1 == null && e2 == null
                } else {
                    callback.areItemsTheSame(e1, e2)
                }
            } } ?: false

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList?.let { ol -> newList?.let { nl ->
                val e1 = ol[oldItemPosition]
                val e2 = nl[newItemPosition]
                if (e1 == null || e2 == null) {
                    e1 == null && e2 == null
                } else {
                    callback.areContentsTheSame(e1, e2)
                }
            } } ?: false
    }
}
