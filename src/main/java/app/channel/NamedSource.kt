package app.channel

/** A source that can tell its name (null or empty when it does not know it). */
interface NamedSource {
    val name: String?
}
