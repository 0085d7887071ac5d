package units

/** A measured amount, read as a float in its own unit. */
interface Measurement {
    fun value(): Float
}
