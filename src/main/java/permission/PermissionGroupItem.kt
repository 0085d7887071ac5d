package permission

/**
 * A group entry of the permission list that PopupMenuHelper's no-argument constructor builds;
 * [kind] tells which group it is (the list holds kinds 5, 3, 2, 1, 4 and 0 in display order).
 */
class PermissionGroupItem(val kind: Int)
