package app.ui

import androidx.recyclerview.widget.RecyclerView

/** Gaps between the items of a list. */
object ListSpacing {
    /** Adds gaps of [space] px between the items of [rv] in the direction it scrolls. */
    @JvmStatic
    fun setItemSpacing(rv: RecyclerView, space: Int) {
        com.facebook.share.internal.d.I(rv, space)
    }
}
