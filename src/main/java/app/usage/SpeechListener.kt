package app.usage

import java.io.IOException

/** Converts one value for an API call: a request object to a request body, or a response body to an object. */
interface SpeechListener {
    @Throws(IOException::class)
    fun convert(o: Any?): Any?
}
