package org.chromium.net

import java.io.IOException
import java.nio.channels.FileChannel

/** Hands out the file channel an upload reads from (implemented by app.core.MultiRoleHolder). */
interface c_2 {
    /** Opens the channel; the caller owns and closes it. */
    @Throws(IOException::class)
    fun b(): FileChannel
}
