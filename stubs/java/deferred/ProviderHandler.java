// Stand-in for Firebase Components' interface Deferred.DeferredHandler (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package deferred;

/** Called with the provider once a deferred component becomes available. */
public interface ProviderHandler<T> {
    void handle(ComponentProvider<T> provider);
}
