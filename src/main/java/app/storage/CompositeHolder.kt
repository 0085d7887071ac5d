package app.storage

import app.installation.InstallationRecord
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus

/**
 * Holder whose use depends on [type]. Type 6 builds an [InstallationRecord]: [data] is its auth
 * token, and [build] needs the status and both token times. Other types keep a directory (a File)
 * in [data].
 */
class CompositeHolder(@JvmField val type: Int) {
    @JvmField
    var data: Any? = null

    @JvmField
    var fid: String? = null

    @JvmField
    var refreshToken: String? = null

    @JvmField
    var fisError: String? = null

    @JvmField
    var tokenCreationEpochInSecs: Long? = null

    @JvmField
    var expiresInSecs: Long? = null

    @JvmField
    var registrationStatus: RegistrationStatus? = null

    fun setStatus(status: RegistrationStatus?) {
        if (status == null) {
            throw NullPointerException("Null registrationStatus")
        }
        registrationStatus = status
    }

    fun build(): InstallationRecord {
        val status = registrationStatus
        val created = tokenCreationEpochInSecs
        val expires = expiresInSecs
        if (status != null && created != null && expires != null) {
            return InstallationRecord(fid, status, data as String?, refreshToken, created, expires, fisError)
        }
        val missing = StringBuilder()
        if (status == null) missing.append(" registrationStatus")
        if (expires == null) missing.append(" expiresInSecs")
        if (created == null) missing.append(" tokenCreationEpochInSecs")
        throw IllegalStateException("Missing required properties:$missing")
    }
}
