package com.renrafen.lib.net

import com.renrafen.lib.security.NET

/**
 * Security flags of a request. Bit layout: bits 0-5 sign mode, bits 16-21 request-encryption mode,
 * bits 24-29 response-encryption mode (the layout NetRequestBuilder and [NetManager] read).
 *
 * The V2 flags only carry their bits when [NET] is available; in a build without it they are 0,
 * so requests are sent unsigned and in plain text (no Security-Controller header) and the code's
 * sign/encrypt branches stay as they are for a build that has [NET].
 */
object SecurityController {

    const val NONE = 0

    private const val SIGN_MASK = 0x3F
    private const val REQUEST_SHIFT = 16
    private const val RESPONSE_SHIFT = 24

    private val enabled: Boolean = NET.isAvailable()

    @JvmField
    val SIGN_V2: Int = if (enabled) 2 else NONE

    @JvmField
    val REQUEST_V2: Int = if (enabled) 2 shl REQUEST_SHIFT else NONE

    @JvmField
    val RESPONSE_V2: Int = if (enabled) 2 shl RESPONSE_SHIFT else NONE

    @JvmStatic
    fun signMode(flags: Int): Int = flags and SIGN_MASK

    @JvmStatic
    fun requestMode(flags: Int): Int = flags shr REQUEST_SHIFT and SIGN_MASK

    @JvmStatic
    fun responseMode(flags: Int): Int = flags shr RESPONSE_SHIFT and SIGN_MASK
}
