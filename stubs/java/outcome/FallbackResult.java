// Stand-in for an internal result type of a Firebase task chain (obfuscated in the SDK, not served here): the merged code in app/dispatch/CallbackDispatcher.kt only casts to it.
package outcome;

public interface FallbackResult {
}
