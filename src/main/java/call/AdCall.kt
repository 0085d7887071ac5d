package call

import app.usage.ApiCallback

/** One prepared API request whose response body is a [T]; [enqueue] runs it in the background. */
interface AdCall<T> {
    /** Sends the request; [callback] gets the response (its body a [T]) or the failure. */
    fun enqueue(callback: ApiCallback)
}
