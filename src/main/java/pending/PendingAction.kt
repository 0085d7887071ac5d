package pending

/**
 * An action put off until the soft keyboard has gone (ChatDetailActivity.runWithPermission):
 * [createdAt] when it was parked, in ms, so the keyboard observer can keep it at least a short
 * while before running [runnable].
 */
class PendingAction(@JvmField val createdAt: Long, @JvmField val runnable: Runnable)
