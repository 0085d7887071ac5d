package common

/** A marker value that selects one mode by its number ([mode]). */
class ModeSelector(@JvmField val mode: Int) {
    override fun toString(): String = "ModeSelector[$mode]"
}
