/*
 * Shows example questions in a bottom sheet as a vertical, spaced list. Tapping a row closes the
 * sheet and hands its MoreExampleQuestion to onSelected.
 */
package mivatia.ai.ui.chat

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import app.dialog.BaseBottomSheetDialog
import app.ui.UiUtils as ScreenUtils
import app.ui.UiUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import mivatia.ai.R
import mivatia.ai.arch.net.role.MoreExampleQuestion
import mivatia.ai.databinding.DialogSamplesBinding

class SamplesDialog(context: ChatDetailActivity, val onSelected: (Any) -> Unit) :
    BaseBottomSheetDialog<DialogSamplesBinding>(context) {
    override fun bindView(viewBinding: DialogSamplesBinding) {
        val binding = viewBinding as DialogSamplesBinding
        binding.recyclerView.apply {
            linear()
            dividerSpace(com.bumptech.glide.e_2.s(12), DividerOrientation.VERTICAL)
            setup {
                addType<MoreExampleQuestion>(R.layout.item_sample_question)
                onBind(SampleQuestionBinder2())
                // SampleSelectLambda receives this dialog so it can both dismiss it and reach
                // onSelected.
                R.id.item_layout.onClick(SampleSelectLambda(this@SamplesDialog))
            }
        }
    }

    override fun setState(state: Int) {
        // State 3 is BottomSheetBehavior's expanded value. In that state bottomView is selected
        // and gets the larger height and smaller top margin; any other state gets the reverse.
        val expanded = state == 3
        binding.bottomView.isSelected = expanded
        binding.bottomView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = if (expanded) com.bumptech.glide.e_2.s(8) else com.bumptech.glide.e_2.s(4)
            topMargin = if (expanded) com.bumptech.glide.e_2.s(8) else com.bumptech.glide.e_2.s(10)
        }
    }

    override fun initViews() {
        // The collapsed sheet shows 75% of the screen height, truncated: a screen height of 2000
        // gives a peek of 1500.
        dialog.behavior.setPeekHeight((ScreenUtils.getScreenHeight() * 0.75f).toInt())
    }
}
