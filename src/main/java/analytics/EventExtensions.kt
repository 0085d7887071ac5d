package analytics

/**
 * Event logging written from the event name: `"character_search_pv".single("from", from)` sends the
 * event with one parameter through [EventTracker], [pair] with two, [triple] with three.
 */
fun String.single(key: String, value: String) {
    EventTracker.trackSingle(this, key, value)
}

/** Sends this event with two parameters through [EventTracker.trackPair]. */
fun String.pair(key: String, value: String, key2: String, value2: String) {
    EventTracker.trackPair(this, key, value, key2, value2)
}

/** Sends this event with three parameters through [EventTracker.trackTriple]. */
fun String.triple(
    key: String,
    value: String,
    key2: String,
    value2: String,
    key3: String,
    value3: String
) {
    EventTracker.trackTriple(this, key, value, key2, value2, key3, value3)
}
