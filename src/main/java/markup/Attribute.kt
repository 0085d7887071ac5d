package markup

/** A named attribute of a markup element, as [AttributeFilter]s test it. */
interface Attribute {
    val name: String
}
