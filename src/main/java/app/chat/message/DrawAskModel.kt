/*
 * Wraps a draw-conversation item and forwards its members to data. It holds its editable text
 * separately until LoadAskContent fills it.
 */
package app.chat.message

import message.ContentEditable
import message.ConvDrawItem

class DrawAskModel(
    val data: ConvDrawItem,
    var contentLoaded: Boolean,
) : ConvDrawItem by data, ContentEditable {

    /**
     * Starts empty and lives only in this model, and it is left out of equals and hashCode.
     */
    override var content: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawAskModel) return false

        if (data != other.data) return false
        if (contentLoaded != other.contentLoaded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + if (contentLoaded) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DrawAskModel(data=$data, contentLoaded=$contentLoaded)"
    }
}
