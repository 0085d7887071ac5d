package app.event

/** An event carrying [content] that should be acted on once; the observer sets [handled]. */
open class HandledEvent(val content: Any?) {
    var handled: Boolean = false
}
