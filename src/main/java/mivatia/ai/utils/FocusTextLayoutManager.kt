/*
 * Keeps a horizontal, non-reversed hover list from scrolling when a child's focus lands on
 * text-like views, and defers all other rectangle requests to HoverLinearLayoutManager.
 */
package mivatia.ai.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.layoutmanager.HoverLinearLayoutManager

import mivatia.ai.R

/**
 * Does not scroll to a child whose focused view is reason_tv, a TextView or a LinearLayoutCompat.
 */
class FocusTextLayoutManager protected constructor():
    HoverLinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // This is the child's direct focused child, not the deepest focused view, so focus nested
        // deeper is judged by its container.
        var focusedChild = (child as? ViewGroup)?.focusedChild ?: child
        // Returning false reports that no scroll was performed.
        if (focusedChild.id == R.id.reason_tv || focusedChild is TextView || focusedChild is LinearLayoutCompat) return false
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
    }


}
