package mivatia.ai.ui.views.gallery.preview

/**
 * The full-screen photo preview under the name some Kotlin callers use; the class itself is
 * [PhotoPreviewView] (a real class, as the Java callers in app.gallery need one).
 */
typealias PhotoPreviewPopup = PhotoPreviewView
