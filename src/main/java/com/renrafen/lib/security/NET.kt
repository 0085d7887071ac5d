package com.renrafen.lib.security

/**
 * The maker's native request-security library (signing and encryption of request and response
 * bodies). It is not part of this build: [isAvailable] is false, and the signing/encryption members
 * refuse with [UnsupportedOperationException]. [com.renrafen.lib.net.SecurityController] resolves its
 * flags to 0 while this is unavailable, so requests take the plain path and these members are not
 * reached.
 */
object NET {

    private const val NOT_AVAILABLE = "request signing/encryption (NET) is not available in this build"

    /** Key/profile id selected by the app at start-up; kept for when a real implementation is present. */
    @Volatile
    private var profileId: Int = 0

    @JvmStatic
    fun setDefaultId(id: Int) {
        profileId = id
    }

    @JvmStatic
    fun getDefaultId(): Int = profileId

    /** Whether signing and encryption can be used in this build. */
    @JvmStatic
    fun isAvailable(): Boolean = false

    /** Signature key/value pairs for the flat `key, value, ...` [params] in sign [mode]. */
    @JvmStatic
    fun getSign(params: Array<String>, mode: Int): Array<String>? =
        throw UnsupportedOperationException(NOT_AVAILABLE)

    /** Encrypts a request body in encryption [mode]. */
    @JvmStatic
    fun encrypt(text: String, mode: Int): String =
        throw UnsupportedOperationException(NOT_AVAILABLE)

    /** Decrypts a response body in encryption [mode]. */
    @JvmStatic
    fun decrypt(text: String, mode: Int): String =
        throw UnsupportedOperationException(NOT_AVAILABLE)
}
