package app.installation

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus

/** The persisted state of this app installation: its id, registration status and auth tokens. */
class InstallationRecord(
    @JvmField val fid: String?,
    @JvmField val status: RegistrationStatus,
    @JvmField val authToken: String?,
    @JvmField val refreshToken: String?,
    @JvmField val tokenCreationEpochInSecs: Long,
    @JvmField val expiresInSecs: Long,
    @JvmField val fisError: String?,
)
