package mivatia.ai.ui.vip

/** A row of the VIP list (label or plain text) that shows one line of text. */
interface VipListItem {
    fun getText(): String
}
