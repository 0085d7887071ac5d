/*
 * Wraps a draw-conversation item and forwards its members to data. It adds a draw task that
 * LoadDrawTaskContent fills later, and that loader also sets contentLoaded.
 */
package app.chat.message

import message.ConvDrawItem
import mivatia.ai.ui.chat.model.DrawTaskSimpleData

class DrawAnsModel(
    val data: ConvDrawItem,
    var contentLoaded: Boolean,
) : ConvDrawItem by data {

    /**
     * Not part of equals, hashCode or toString.
     */
    val drawTask = DrawTaskSimpleData()

    fun isWaiting(): Boolean {
        // States 2 and 4 are the same ones that AnsModel.isVisible hides.
        return state == 2 || state == 4
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawAnsModel) return false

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
        return "DrawAnsModel(data=$data, contentLoaded=$contentLoaded)"
    }
}
