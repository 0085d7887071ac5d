// Replacement for BRV (com.drake.brv), not served: BRV's StaggeredGridLayoutManager with sticky
// ("hover") headers. No model in the app is a hover header, so it lays items out like
// StaggeredGridLayoutManager.
package com.drake.brv.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class HoverStaggeredGridLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : StaggeredGridLayoutManager(context, attrs, defStyleAttr, defStyleRes)
