package mivatia.ai.ui.role.create.ui

import androidx.fragment.app.Fragment
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateHost

/**
 * The screen hosting this page that is a [T]: the parent fragment, else the grandparent fragment,
 * else the activity; null when none of them is.
 */
inline fun <reified T> Fragment.parent2(): T? {
    parentFragment?.let { if (it is T) return it }
    parentFragment?.parentFragment?.let { if (it is T) return it }
    activity?.let { if (it is T) return it }
    return null
}

/** The [RoleCreateHost] hosting this page, found as in [parent2]. */
fun Fragment.roleCreateHost(): RoleCreateHost? = parent2<RoleCreateHost>()

/** The preference-key prefix of the wizard; only [RoleCreateActivity] keeps one. */
val RoleCreateHost.spPrefix: String
    get() = (this as? RoleCreateActivity)?.spPrefix ?: ""
