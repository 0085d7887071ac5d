package app.gallery

/**
 * Marks the owner of a PhotoViewContainer that follows its vertical drag (PhotoDragCallback
 * reports the drag fraction and the release to it).
 */
interface OnDragChangeListener
