package ui

/** Placeholder row of the Chatted list when there is no conversation yet (tapping it goes Home). */
class ChattedEmptyItem {
    override fun equals(other: Any?): Boolean = other is ChattedEmptyItem

    override fun hashCode(): Int = ChattedEmptyItem::class.hashCode()

    override fun toString(): String = "ChattedEmptyItem"
}
