/*
 * A VipListItem that returns its constructor string from getText, in the same way as VipLabelItem.
 */
package mivatia.ai.ui.vip

@Suppress("UnknownNullness")
class VipTextItem(private val text: String) : VipListItem {
    override fun getText() = text
}
