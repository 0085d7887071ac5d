package stream

/**
 * A running chat request that can be stopped: convert() interrupts it, reports the stop to its
 * callback and drops it from the pending requests.
 */
interface Converter {
    suspend fun convert()
}
