package app.version

/** A version as its comparable [number]; a lower and an upper one form a range. */
class Version(@JvmField val number: Int)
