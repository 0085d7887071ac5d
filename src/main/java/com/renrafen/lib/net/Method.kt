package com.renrafen.lib.net

/**
 * HTTP method of a [Request].
 */
enum class Method {
    GET, POST, PUT, DELETE, HEAD, PATCH;

    /** Whether a request with this method carries a body (the params go there instead of the query). */
    val hasBody: Boolean
        get() = this == POST || this == PUT || this == PATCH || this == DELETE
}
