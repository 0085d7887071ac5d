package app.widget

/**
 * Widget state built by app.bootstrap.ResourceIds kinds 21 and 24 (a fresh one per call); the
 * tree holds only its construction, so it has no members yet.
 */
class WidgetState
