package contentapi

/** Something that holds a piece of text content that can be read. */
interface ContentEditable {
    fun getContent(): String
}
