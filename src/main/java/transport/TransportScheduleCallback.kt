package transport

/** Told when a transport has stored an event for sending; [error] is null on success. */
fun interface TransportScheduleCallback {
    fun onSchedule(error: Exception?)
}
