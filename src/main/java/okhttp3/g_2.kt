package okhttp3

/**
 * Lock object that MultiRoleHandler.syncOnClient synchronizes on, so that the caller waits until
 * any other holder of this monitor has left its synchronized block.
 */
class g_2
