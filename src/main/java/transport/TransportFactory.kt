package transport

/** Creates the transport of a named event stream. */
interface TransportFactory {
    /** The stream [name], whose payloads [transformer] turns into bytes of [encoding]. */
    fun getTransport(name: String, encoding: Encoding, transformer: transform.Transformer): Transport
}
