package app.gallery

/** A preview popup that can be dragged down to close; set on its PhotoViewContainer. */
interface PreviewDragListener : OnDragChangeListener
