/*
 * A VipListItem whose getText returns the string given at construction.
 */
package mivatia.ai.ui.vip

@Suppress("UnknownNullness")
class VipLabelItem(private val text: String) : VipListItem {
    override fun getText() = text
}
