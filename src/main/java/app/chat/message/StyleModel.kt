/*
 * Immutable value describing one style entry by id, position, title and res. Two instances are
 * equal only when all four fields match, and hashCode combines them in that order with the factor
 * 31.
 */
package app.chat.message

class StyleModel(
    val id: Int,
    val position: Int,
    val title: String,
    val res: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleModel) return false

        if (this.id != other.id) return false
        if (position != other.position) return false
        if (title != other.title) return false
        if (res != other.res) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + position
        result = 31 * result + title.hashCode()
        result = 31 * result + res
        return result
    }

    override fun toString(): String {
        return "StyleModel(id=$id, position=$position, title=$title, res=$res)"
    }

}
