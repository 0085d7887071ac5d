package permission

/**
 * Outcome of resolving a permission request: [RequestResult] (permissions still to ask for),
 * [GrantedResult], [DeniedResult] or [UnavailableResult].
 */
sealed class PermissionResult
