package scheduling

/**
 * The scheduler kind passed to PermissionAction's constructor, which does not keep or read it, so
 * it declares no members.
 */
interface SchedulerType
