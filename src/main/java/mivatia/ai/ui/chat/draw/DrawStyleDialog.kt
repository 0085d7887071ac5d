/*
 * A bottom sheet that lists drawing styles in a two-column grid. Picking a style that is not
 * selected reports it to the listener and moves the single selection mark onto it. styleChanged
 * remembers that a tile was tapped. When the sheet hides, that flag clears the activity's
 * isFirstLoad and reopens the keyboard on the prompt dialog's input.
 */
package mivatia.ai.ui.chat.draw

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.dialog.BaseBottomSheetDialog
import app.ime.showKeyboard
import app.ui.expandBottomSheet as setupBottomSheet
import com.drake.brv.annotaion.DividerOrientation
import mivatia.ai.R
import mivatia.ai.databinding.DialogDrawConfigBinding
import mivatia.ai.databinding.DialogStyleBinding

class DrawStyleDialog(
    context: DrawActivity,
    val listener: ChatInitLambda
) : BaseBottomSheetDialog<DialogStyleBinding>(context) {
    internal var styleChanged = false

    override fun bindView(binding: DialogStyleBinding) {
        binding.apply {
            // Two-column grid with 12dp spacing
            com.facebook.share.internal.d.j0(recyclerView, 2)
            com.facebook.share.internal.d.H(recyclerView, com.bumptech.glide.e_2.s(12), DividerOrientation.GRID)
            com.facebook.share.internal.d.H0(recyclerView) {
                addType<SamplePromptItem> { R.layout.item_style }
                onClick(R.id.iv_image, R.id.tv_title) {
                    // Set even when the tapped style is already selected, so onHidden still brings
                    // the keyboard back.
                    styleChanged = true
                    val sampleStyle = getModel<SamplePromptItem>()
                    if (!sampleStyle.isSelected) {
                        listener.updateStyle(sampleStyle)
                        // Every item is unselected before the tapped one is marked, which keeps at
                        // most one style selected. The whole grid is redrawn because the old
                        // selection's row is not tracked.
                        models?.forEach {
                            (it as? SamplePromptItem)?.isSelected = false
                        }
                        sampleStyle.isSelected = true
                        notifyDataSetChanged()
                    }
                }
            }
            topDivider.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun initViews() {}

    override fun setupDialog() {
        super.setupDialog()
        dialog.behavior.skipCollapsed = true
    }

    override fun expand() {
        dialog.behavior.setState(3)
        dialog.setupBottomSheet()
        setState(3)
    }

    override fun onHidden() {
        if (styleChanged) {
            val activity = listener.activity
            activity.isFirstLoad = false
            (activity.getLazyDrawEditHelper().binding as DialogDrawConfigBinding)
                .ed.showKeyboard()
        }
    }

    override fun setState(state: Int) {
        // 3 is the expanded sheet state
        val expanded = state == 3
        // Same sizing rule as the prompt dialog, applied to bottomDivider.
        binding.bottomDivider.isSelected = expanded
        val viewTop = binding.bottomDivider
        viewTop.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = if (expanded) com.bumptech.glide.e_2.s(8) else com.bumptech.glide.e_2.s(4)
            topMargin = if (expanded) com.bumptech.glide.e_2.s(8) else com.bumptech.glide.e_2.s(10)
        }
    }
}
