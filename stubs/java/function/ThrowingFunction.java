// Stand-in for Google datatransport's internal function interface (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package function;

/** A function of one input that may fail; used by the transport's retry loop. */
public interface ThrowingFunction {
    Object apply(Object input);
}
