package v0

/** An item of a list adapter with a stable identity, so the list can match items across updates. */
interface ListItem {
    fun getItemId(): Long
}
