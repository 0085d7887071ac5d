package mivatia.ai.ui.chat

import com.drake.brv.BindingAdapter

class SampleSelectLambda(private val picker: SamplesDialog) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // dismiss() is called before the tapped row's model is passed to onSelected.
        picker.dismiss()
        picker.onSelected.invoke(holder.getModel())
    }
}
