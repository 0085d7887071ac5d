/*
 * Binds a tip chip by setting tipText to the SampleQuestionHelper sample prompt at the holder's
 * model position. Holders without an ItemFlowTipBinding are left untouched.
 */
package mivatia.ai.ui.chat.draw

import com.drake.brv.BindingAdapter
import mivatia.ai.databinding.ItemFlowTipBinding

class FlexSetupBlock(adapter: SampleQuestionHelper) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    private val adapter: SampleQuestionHelper

    init {
        this.adapter = adapter
    }

    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        val binding = p1.getBindingOrNull<ItemFlowTipBinding>()
        binding?.apply {
            tipText.text = adapter.samplePrompts[p1.modelPosition]
        }
    }
}
