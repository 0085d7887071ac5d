/*
 * Result listing the denied permissions; permanently denied ones default to an empty list.
 */
package permission

import java.util.Collections

public data class DeniedResult(
    val denied: List<String>,
    val permanentlyDenied: List<String> = Collections.emptyList(),
) : PermissionResult()
