package transform

/** Turns a value into another, e.g. an event into the bytes a transport sends. */
interface Transformer {
    fun apply(o: Any?): Any?
}
