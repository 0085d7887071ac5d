// Stand-in for Firebase Components' class Provider (com.google.firebase.inject, obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package deferred;

/** Hands out a component once it is available. */
public interface ComponentProvider<T> {
    T get();
}
