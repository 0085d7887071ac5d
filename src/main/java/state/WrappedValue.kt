package state

/** Boxes a state [value] so it can be stored where the bare value would be mistaken for another kind. */
class WrappedValue(@JvmField val value: Any?)
