// Replacement for BRV (com.drake.brv), not served: BRV's StaggeredGridLayoutManager with sticky
// ("hover") headers. No model in the app is a hover header, so it lays items out like
// StaggeredGridLayoutManager; scrollEnabled turns scrolling off and on.
package com.drake.brv.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class HoverStaggeredGridLayoutManager : StaggeredGridLayoutManager {

    var scrollEnabled = true

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    constructor(spanCount: Int, orientation: Int) : super(spanCount, orientation)

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
}
