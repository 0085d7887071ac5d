package com.bumptech.glide

import app.common.AdLayoutProvider
import app.common.Marker

/**
 * Provider by unit id; [kind] selects what it provides. Kind 5 (the native-ad cache's
 * viewBinderFactory / configProvider): the layout creator ([AdLayoutProvider]) of a native ad unit.
 */
class i_2(@JvmField val kind: Int) {

    /** What this provider gives for [unitId]. */
    fun a(unitId: String?): Marker = when (kind) {
        else -> AdLayoutProvider(NATIVE_LAYOUT_TYPE)
    }

    /** The same as [a], under the name the chat list reads. */
    fun get(unitId: String?): Marker = a(unitId)

    private companion object {
        /** Layout of the cached native ads; the per-unit choice is not in the tree. */
        const val NATIVE_LAYOUT_TYPE = 0 // value not in the tree
    }
}
