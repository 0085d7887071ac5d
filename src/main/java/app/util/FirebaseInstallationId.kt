/*
 * Pairs a nullable fid with a nullable auth token, compared by value.
 */
package app.util

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
