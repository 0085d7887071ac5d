// Replacement for StateLayout (com.github.liangjingkanji:StateLayout, com.drake.statelayout), which
// is JitPack-only and not served: the states a state layout can show.
package com.drake.statelayout

enum class Status {
    LOADING,
    EMPTY,
    ERROR,
    CONTENT,
}
