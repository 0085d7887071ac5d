/*
 * Mutable holder for input text plus a second built-in text and its id, which starts at -1.
 * Equality compares all three fields.
 */
package app.chat.message

class InputContent {
    var content: String = ""
    var builtInContent: String = ""
    var builtinId: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputContent) return false

        if (content != other.content) return false
        if (builtInContent != other.builtInContent) return false
        if (builtinId != other.builtinId) return false

        return true
    }

    /**
     * All three fields are mutable and hashed, so an instance must not change while it is stored
     * in a hash-based set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + builtInContent.hashCode()
        result = 31 * result + builtinId
        return result
    }

    override fun toString(): String {
        return "InputContent(content=$content, builtInContent=$builtInContent, builtinId=$builtinId)"
    }
}
