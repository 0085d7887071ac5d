package app.common

import ads.style.ViewBinder

/**
 * Builds the view binder of a native ad layout ([AdLayoutProvider]); the native-ad cache asks its
 * creator for a binder for each load it starts.
 */
interface NativeViewBinderCreator : Marker {

    fun buildLayout(): ViewBinder

    /** The binder for a new load: the layout this creator builds. */
    fun create(): ViewBinder = buildLayout()
}
