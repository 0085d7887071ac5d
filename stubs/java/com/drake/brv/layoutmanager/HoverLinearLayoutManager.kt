// Replacement for BRV (com.drake.brv), not served: BRV's LinearLayoutManager with sticky ("hover")
// headers. No model in the app is a hover header, so it lays items out like LinearLayoutManager.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

open class HoverLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout)
