package icon

/** Supplies the resource id of an icon, or null for none. */
interface IconResProvider {
    fun getIconResId(): Int?
}
