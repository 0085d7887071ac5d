// Stand-in for an internal type of Firebase's transport layer (obfuscated in the SDK, not served here): only the members the merged code in app/dispatch/CallbackDispatcher.kt uses.
package payload;

/** A value that gives the bytes a transport sends for it. */
public interface PayloadSource {
    byte[] toPayload();
}
