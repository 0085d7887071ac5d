// Stand-in for Google datatransport's internal interface EventStore (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package eventstore;

/** Where transport events wait until they are uploaded. */
public interface EventStorage {
}
