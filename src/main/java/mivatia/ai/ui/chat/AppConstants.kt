package mivatia.ai.ui.chat

/** Constants the chat screens share. */
object AppConstants {
    /** The role id of "no role": RoleInfo's default, which the code's checks (`roleId != 0`) treat as unset. */
    const val ROLE_ID_EMPTY = 0
}
