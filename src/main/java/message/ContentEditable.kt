package message

/** A list item whose text can be read and replaced (e.g. the prompt of a draw request). */
interface ContentEditable {
    var content: String
}
