package app.event

/** A trigger event that asks the main screen to hide its cover; it carries no data. */
open class CoverEvent
