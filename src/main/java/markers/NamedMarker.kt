package markers

/** A unique marker object identified by its [name] (compared by identity). */
class NamedMarker(@JvmField val name: String) {
    override fun toString(): String = "<$name>"
}
