/*
 * Shows a titled, cancellable dialog listing strings, with one row marked as the current choice.
 * Tapping a row writes that row's index into the caller's MutableLiveData and closes the dialog.
 * The caller reads the result by observing that LiveData. The nested Adapter compares each row's
 * position with the index passed in to decide which row is marked.
 */
package mivatia.ai.ui.discover.itemview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mivatia.ai.R
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogLanguageBinding

class DiscoverChoseDialog(
    context: Context, private val list: MutableList<String>,
    private val dialogChoseLiveData: MutableLiveData<Int>,
    private val dialogInnerTitle: String,
    private val selectedPosition: Int
) :
    BaseDialog(context) {
    override fun createBinding(): ViewBinding =
        DialogLanguageBinding.inflate(LayoutInflater.from(context), null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        setCanceledOnTouchOutside(true)
        (binding as DialogLanguageBinding).title.text = dialogInnerTitle
        with((binding as DialogLanguageBinding).recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = Adapter(list, selectedPosition).also {
                // The index posted is the row position in the list, so callers map it back to
                // their own list. LiveData's value setter must run on the main thread, and click
                // callbacks do.
                it.setOnItemClickListener { _, _, position ->
                    dialogChoseLiveData.value = position
                    dismiss()
                }
            }
        }
        // Closing from here or by tapping outside leaves the LiveData untouched, so observers see
        // no new choice.
        with((binding as DialogLanguageBinding).tvClose) {
            setOnClickListener {
                dismiss()
            }
        }
    }

    class Adapter(list: MutableList<String>, private val selectedPosition: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_language, list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Only the row whose position equals selectedPosition is marked. For example, 2 marks
            // the third row, and a value outside the list's range marks none.
            holder.getView<View>(R.id.iv_selected).isSelected = selectedPosition == holder.adapterPosition
            holder.setText(R.id.title, item)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
