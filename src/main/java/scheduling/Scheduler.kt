package scheduling

/**
 * A scheduler handed to permission.SchedulerWrapper and PermissionAction.checkScheduler; neither
 * reads any member of it, so it declares none.
 */
interface Scheduler
