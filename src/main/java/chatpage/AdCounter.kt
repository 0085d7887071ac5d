package chatpage

import java.util.concurrent.atomic.AtomicInteger

/** Counts how often the user left a chat page, shared by all chat pages of the process. */
object AdCounter {
    @JvmField
    val count = AtomicInteger(0)
}
