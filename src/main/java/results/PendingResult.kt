package results

/** A pending operation that is completed once with its result (null when there is none). */
interface PendingResult {
    fun finish(result: Any?)
}
