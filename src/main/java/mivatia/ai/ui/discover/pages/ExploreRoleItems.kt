package mivatia.ai.ui.discover.pages

import mivatia.ai.arch.net.role.RoleInfo

/*
 * The role cards of the explore list, one class per card layout registered in RoleListFragment
 * (item_role_default, item_role_big, item_role_small); each shows one role.
 */

/** A role shown as the default card (item_role_default). */
class ExploreRoleDefaultItem(val role: RoleInfo)

/** A role shown as the big card (item_role_big). */
class ExploreRoleBigItem(val role: RoleInfo)

/** A role shown as the small card (item_role_small). */
class ExploreRoleSmallItem(val role: RoleInfo)
