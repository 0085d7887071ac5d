// Replacement for BRV (com.drake.brv), not served: which way DefaultDecoration separates items.
// (The package name keeps BRV's own spelling "annotaion".)
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Dividers between columns (left/right of the items). */
    HORIZONTAL,

    /** Dividers between rows (above/below the items). */
    VERTICAL,

    /** Dividers between rows and between columns. */
    GRID,
}
