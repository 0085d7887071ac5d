package http

/** One HTTP call: [engine] is the OkHttp call that does the work (and knows whether it was canceled). */
class HttpCall(val engine: okhttp3.Call)
