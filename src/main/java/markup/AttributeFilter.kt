package markup

/**
 * Decides which attributes of a markup element are kept (implemented by
 * com.google.firebase.sessions.MultiFormatEncoder, which drops "class-name").
 */
fun interface AttributeFilter {
    fun accept(attribute: Attribute): Boolean
}
