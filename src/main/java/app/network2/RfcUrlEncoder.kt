/*
 * Encodes a value with java.net.URLEncoder form encoding, then moves the result toward RFC 3986 by
 * escaping asterisks and restoring tildes; both thread branches do the same work.
 */
package app.network2

import app.ui.UiUtils
import com.renrafen.lib.net.URLEncoder
import java.io.UnsupportedEncodingException

class RfcUrlEncoder : URLEncoder {
    val asteriskPattern = "\\*".toRegex()
    val tildePattern = "%7E".toRegex()

    @Throws(UnsupportedEncodingException::class)
    override fun encode(value: String, charset: String): String {
        // On the main thread this also returns java.net form encoding with the RFC 3986
        // adjustments.
        return if (UiUtils.isMainThread()) {
            val result = java.net.URLEncoder.encode(value, charset)
            // For example, a*b~ encodes to a*b%7E and is returned as a%2Ab~.
            tildePattern.replace(asteriskPattern.replace(result, "%2A"), "~")
        } else {
            val result = java.net.URLEncoder.encode(value, charset)
            val asterisks = asteriskPattern.replace(result, "%2A")
            val tilde = tildePattern.replace(asterisks, "~")
            tilde
        }
    }
}
