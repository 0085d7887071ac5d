package permission

/**
 * The first entry of the permission list that PopupMenuHelper's no-argument constructor builds
 * (before the group items and footers); it carries no data of its own.
 */
class PermissionRow
