/*
 * Ways third-party sign-in can fail, each tagged with a digit string as its event code.
 */
package mivatia.ai.arch.auth.core

enum class AuthFailedType(val event: String) {
    CANCELED("1"),
    NETWORK_ERROR("2"),
    START_AUTH_EXCEPTION("3"),
    API_EXCEPTION("4"),
    CREDENTIAL_ERROR("5"),
    SERVER_API_ERROR("6")
}
