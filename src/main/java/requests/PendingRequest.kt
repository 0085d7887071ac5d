package requests

/** A pending operation that is completed once with its result (null when there is none). */
interface PendingRequest {
    fun finish(result: Any?)
}
