package app.util

/** A mutable int passed to a deferred action (e.g. the position to scroll to). */
class IntHolder(@JvmField var value: Int)
