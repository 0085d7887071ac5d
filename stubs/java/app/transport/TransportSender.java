// Stand-in for Google datatransport runtime's internal class TransportSender (the forced sender, obfuscated in the SDK, not served here): only the members the merged code in app/async/ActionRunnable.kt uses.
package app.transport;

/** Sends the events of one transport right away; holds that transport. */
public final class TransportSender {

    public final Object transport;

    public TransportSender(Object transport) {
        this.transport = transport;
    }
}
