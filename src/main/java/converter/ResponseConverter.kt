package converter

/** Converts a network response value into the value its caller wants (null when there is none). */
interface ResponseConverter {
    fun convert(value: Any?): Any?
}
