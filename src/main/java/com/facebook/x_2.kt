package com.facebook

/** Callback of a Graph request, told the response once the request completes. */
fun interface x_2 {
    fun a(response: f0_2)
}
