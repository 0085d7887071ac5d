package http

/** Outcome of an HTTP request: the status code and the response body (null when there was none). */
class HttpResponse(@JvmField val statusCode: Int, @JvmField val body: String?)
