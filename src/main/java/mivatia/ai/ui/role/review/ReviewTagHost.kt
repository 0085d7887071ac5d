/*
 * Owns the review reasons and the selected-position set that the bind and click handlers share.
 * setupRecyclerView wires a row-direction flex layout and the adapter once. Clicks then update the
 * set and call onChanged, and selectedKey encodes the set.
 */
package mivatia.ai.ui.role.review

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.sp
import com.facebook.share.internal.bindingAdapter
import com.facebook.share.internal.models
import com.facebook.share.internal.submitList
import com.google.android.flexbox.FlexboxLayoutManager
import mivatia.ai.R

class ReviewTagHost {

    val reasons = listOf(
        "Too boring", "Refuse to reply", "Repetitive", "Out of character",
        "Poor language quality", "Off-topic", "Ended chat early", "Offensive", "Too long", "Too short", "Bad memory",
        "Incomplete reply", "Dangerous Products", "Insult and Abuse",
        "Hate and harassment", "Child Endangerment", "Shown sensitive or sexual content", "Harassed or intimidated with violence"
    )

    var onChanged : (() -> Unit)? = null

    /**
     * Holds zero-based adapter positions. Being a HashSet, it keeps each position at most once and
     * does not fix the iteration order.
     */
    val selectedPositions = HashSet<Int>()

    // 1-based selected positions joined by "_", or "0" when nothing is selected
    fun selectedKey(): String {
        // For positions {0, 2} the key is "1_3" or "3_1", because the set's order is not fixed.
        return if (selectedPositions.isNotEmpty()) selectedPositions.map { it + 1 }.joinToString("_")
        else "0"
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        // Returns early once an adapter exists, so the margin offsets and the adapter are not
        // applied twice to the same view.
        if (recyclerView.adapter != null) return
        recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin -= 7.sp
            leftMargin -= 4.sp
            rightMargin -= 4.sp
        }
        val flexboxLayoutManager = FlexboxLayoutManager(recyclerView.context)
        flexboxLayoutManager.justifyContent = 0
        flexboxLayoutManager.flexDirection = 0
        recyclerView.layoutManager = flexboxLayoutManager

        recyclerView.bindingAdapter {
            addType<String>(R.layout.item_flow_tag_chooser)
            onCreate(ReviewTagDefault)
            onBind(ReviewTagBlock(this@ReviewTagHost, recyclerView))
            onClick(R.id.text, block = ReviewTagClick(this@ReviewTagHost, this))
        }
        if (recyclerView.models.isNullOrEmpty()) {
            recyclerView.submitList(reasons)
        }
    }

}
