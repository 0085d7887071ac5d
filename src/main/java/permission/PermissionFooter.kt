package permission

/**
 * A footer entry of the permission list that PopupMenuHelper's no-argument constructor builds;
 * [kind] tells which footer it is (the list ends with kinds 1, 2 and 0).
 */
class PermissionFooter(val kind: Int)
