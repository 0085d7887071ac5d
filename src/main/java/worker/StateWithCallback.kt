package worker

/** The result [value] of a resume together with the callback to run if the work is cancelled meanwhile. */
class StateWithCallback(@JvmField val onCancellation: (Throwable) -> Unit, @JvmField val value: Any?)
