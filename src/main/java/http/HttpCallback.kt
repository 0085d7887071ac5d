package http

/** Result of an HTTP call: the response, or the failure (an IOException when it was canceled). */
interface HttpCallback {
    fun onResponse(response: HttpResponse)

    fun onFailure(error: Throwable?)
}
