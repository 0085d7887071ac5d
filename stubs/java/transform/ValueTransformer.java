// Stand-in for Google datatransport's Transformer interface (not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package transform;

/** Turns a value into the form the transport sends (e.g. an event into bytes). */
public interface ValueTransformer<T, U> {
    U apply(T input);
}
