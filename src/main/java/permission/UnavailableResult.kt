package permission

/**
 * The request cannot be resolved here (no context, or the environment check failed).
 */
object UnavailableResult : PermissionResult()
