package permission

/**
 * The permissions that are to be requested from the user; [rejected] are those the request's
 * filter left out, carried along with the request.
 */
data class RequestResult(
    val permissions: List<String>,
    val rejected: List<String> = emptyList(),
) : PermissionResult()
