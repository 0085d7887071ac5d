/*
 * A list view that shows quick replies; QuickRepliesUpdater fills it through setup when replies
 * arrive, or invokes onLoadFailed when none come back.
 */
package mivatia.ai.ui.chat.input

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R

class IdeaViews @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.recyclerViewStyle) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // layout manager, item spacing and adapter
        com.facebook.share.internal.d.o0(this, 1, 14)
        com.facebook.share.internal.d.I(this, com.bumptech.glide.e_2.s(10))
        com.facebook.share.internal.d.H0(this, com.drake.brv.i_2(this, 7))
    }


    /**
     * Hooks the host sets; in this code only onLoadFailed is invoked, by QuickRepliesUpdater.
     */
    var onTextClicked: ((String) -> Unit)? = null
    var onLoadFailed: (() -> Unit)? = null


    /**
     * Every call hands the whole new list to the adapter and replaces what is shown.
     */
    fun setup(models: List<Any>) {
        com.facebook.share.internal.d.S(this).setDifferModels(models, true, null)
    }

}
