// Stand-in for Google datatransport's internal class SynchronizationGuard.CriticalSection (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package guard;

/** Work that runs while the store's synchronization guard is held. */
public interface GuardedTask<T> {
    T execute();
}
