// Stand-in for Google datatransport's internal class TimeSource (the clock interface, obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt and androidx/core/view/inputmethod/a.kt uses.
package clock;

/** A clock: now() in milliseconds. */
public interface TimeSource {
    long now();
}
