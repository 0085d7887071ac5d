package mivatia.ai.ui.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mivatia.ai.databinding.ItemVipRightBinding

/**
 * Adapter of the VIP rights list (VipRightsExActivity): one item_vip_right row per
 * [ModelSwitchItem], its title in titleTV, selected when the right is enabled.
 */
class FeatureAdapter : ListAdapter<ModelSwitchItem, FeatureAdapter.Holder>(Diff) {

    class Holder(val binding: ItemVipRightBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemVipRightBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.titleTV.text = item.title
        holder.binding.titleTV.isSelected = item.enabled
    }

    private object Diff : DiffUtil.ItemCallback<ModelSwitchItem>() {
        override fun areItemsTheSame(oldItem: ModelSwitchItem, newItem: ModelSwitchItem) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: ModelSwitchItem, newItem: ModelSwitchItem) = oldItem == newItem
    }
}
