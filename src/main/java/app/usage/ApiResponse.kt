package app.usage

/** Response of one API call: [body] is the converted response body (null when there was none). */
class ApiResponse(@JvmField val body: Any?)
