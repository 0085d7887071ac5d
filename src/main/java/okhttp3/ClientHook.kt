package okhttp3

/**
 * Role marker implemented by the merged multi-role class com.google.firebase.sessions.MultiFormatEncoder.
 * Nobody calls a member through this type, so it declares none.
 */
interface ClientHook
