package addialog

import java.util.concurrent.ConcurrentHashMap

/**
 * The reward countdown seconds the server gave for each usage type of the unlock dialog, kept for
 * the app's lifetime: RewardDataHandler stores a fresh server value here, and AdDialog fetches
 * again only while its type has no entry.
 */
object AdDialogUsage {
    val usageMap: MutableMap<Int, Int> = ConcurrentHashMap()
}
