package mivatia.ai.ui.views.gallery.preview

/**
 * The full-screen photo preview under the name its callers use; the class itself is
 * [PhotoPreviewPopup] (its helpers ColorFadeListener, ImageLoadListener and PreviewClickHandler are
 * built with it as their PhotoPreviewView owner).
 */
typealias PhotoPreviewView = PhotoPreviewPopup
