/*
 * Bottom sheet that lists report reasons and passes a tapped reason, along with the dialog's
 * content, to ReportEmailSender. bindView fills the recycler with the string resource ids in
 * reportTypes, which ReportTypeItemBinder draws. onShowed opens the sheet fully expanded, and
 * setState restyles the bottom view for the expanded state versus any other.
 */
package mivatia.ai.ui.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.BaseBottomSheetDialog
import app.ui.ViewUtils
import com.drake.brv.annotaion.DividerOrientation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mivatia.ai.R
import mivatia.ai.databinding.DialogReportBinding

class ReportDialog(
    context: Context,
    val content: ReportContent,
) : BaseBottomSheetDialog<DialogReportBinding>(context = context) {
    /**
     * The order matters, because the report carries the tapped position plus one, so the first
     * entry is sent as index 1.
     */
    private val reportTypes = listOf(
        R.string.report_sexual_minors,
        R.string.report_non_compliance,
        R.string.report_graphic_content,
        R.string.report_illegal_drug,
        R.string.report_support_endangering,
        R.string.report_privacy_infringement,
        R.string.report_violate_terms,
        R.string.report_intellectual_fraud_spam,
        R.string.report_others,
    )

    override fun initViews() {
    }

    override fun bindView(binding: DialogReportBinding) {
        with(binding as DialogReportBinding) {
            com.facebook.share.internal.d.o0(recyclerView, 0, 15)
            com.facebook.share.internal.d.H(recyclerView, com.bumptech.glide.e_2.s(12), DividerOrientation.VERTICAL)
            com.facebook.share.internal.d.H0(recyclerView) { adapter, _ ->
                adapter.addType<Int>(layout = R.layout.item_report_type)
                adapter.onBind(ReportTypeItemBinder)
                adapter.onClick(R.id.content_layout, block = ReportEmailSender(this@ReportDialog))
            }.models = reportTypes
        }
    }

    /**
     * The expanded state gives a selected bottom view with height s(8) and top margin s(8). Any
     * other state, such as collapsed or dragging, gives height s(4) and top margin s(10).
     */
    override fun setState(newState: Int) {
        val expand = newState == BottomSheetBehavior.STATE_EXPANDED
        binding.bottomView.isSelected = expand
        val layoutParams = binding.bottomView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = if (expand) {
            com.bumptech.glide.e_2.s(8)
        } else {
            com.bumptech.glide.e_2.s(4)
        }
        layoutParams.topMargin = if (expand) {
            com.bumptech.glide.e_2.s(8)
        } else {
            com.bumptech.glide.e_2.s(10)
        }
        // The params are assigned back so the view lays itself out again with the new size.
        binding.bottomView.layoutParams = layoutParams
    }

    override fun onShowed() {
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Called directly so the bottom view matches the expanded look from the moment the sheet
        // appears.
        setState(BottomSheetBehavior.STATE_EXPANDED)
        ViewUtils.setupWindow(bottomSheetDialog)
    }

    override fun setupDialog() {
        super.setupDialog()
        // With skipCollapsed, hiding the sheet goes straight from expanded to hidden without
        // stopping at the collapsed height.
        bottomSheetDialog.behavior.skipCollapsed = true
    }
}
