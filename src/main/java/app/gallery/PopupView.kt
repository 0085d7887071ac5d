package app.gallery

/** A full-window view shown over an activity's content like a popup. */
interface PopupView
