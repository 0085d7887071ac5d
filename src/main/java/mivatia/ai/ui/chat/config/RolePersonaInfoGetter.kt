package mivatia.ai.ui.chat.config

import mivatia.ai.arch.net.role.RoleInfo

// selector 0 gives the role id, 1 the role info from the arguments, anything else the role name
class RolePersonaInfoGetter(
    private val fragment: RolePersonaFragment,
    private val selector: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (selector) {
        0 -> fragment.roleInfo.roleId
        // Throws NullPointerException when arguments are missing or hold no RoleInfo under
        // args_role_info.
        1 -> fragment.arguments?.getParcelable<RoleInfo>("args_role_info")!!
        else -> fragment.roleInfo.name
    }
}
