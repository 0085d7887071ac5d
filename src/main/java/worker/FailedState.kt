package worker

/** A resume that failed with [cause]; [handled] tells whether the failure was already handled. */
class FailedState(@JvmField val handled: Boolean, @JvmField val cause: Throwable)
