package app.roles

/** Which role-list slot the home list pages through (its offsets in ModelPrefs). */
object RoleSettings {
    /** The home list is the only list paged by stored offset. */
    val currentSlot: Int
        get() = RoleListType.HOME
}
