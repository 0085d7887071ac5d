package jobs

/** A pending operation that is completed once with its result (null when there is none). */
interface PendingJob {
    fun finish(result: Any?)
}
