package units

/**
 * Gives the scale factor for a [Measurement] (implemented by
 * com.google.firebase.sessions.MultiFormatEncoder: a fixed factor divided by the value).
 */
fun interface TemporalQuery {
    fun scale(measurement: Measurement): Float
}
