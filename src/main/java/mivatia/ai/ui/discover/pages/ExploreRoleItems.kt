package mivatia.ai.ui.discover.pages

import mivatia.ai.arch.net.role.RoleInfo

/*
 * The role cards of the explore list, one type per card layout registered in RoleListFragment
 * (item_role_default, item_role_big, item_role_small). The list's models are the roles themselves
 * (its view model publishes RoleInfo rows and its clicks read them), so a role is shown as the
 * default card; nothing builds the big and small cards.
 */

/** A role shown as the default card (item_role_default). */
typealias ExploreRoleDefaultItem = RoleInfo

/** A role shown as the big card (item_role_big). */
class ExploreRoleBigItem(val role: RoleInfo)

/** A role shown as the small card (item_role_small). */
class ExploreRoleSmallItem(val role: RoleInfo)
