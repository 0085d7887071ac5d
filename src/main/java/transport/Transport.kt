package transport

/** One named event stream of the data transport. */
interface Transport {
    /** Stores [event] for sending and reports the outcome to [callback]. */
    fun schedule(event: TransportEvent, callback: TransportScheduleCallback)
}
