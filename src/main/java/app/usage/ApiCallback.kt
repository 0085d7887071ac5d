package app.usage

/** Callback of one API call: the response (null when there was none) or the failure. */
interface ApiCallback {
    fun onResponse(response: ApiResponse?)

    fun onFailure(throwable: Throwable?)
}
