// Stand-in for Google datatransport's internal interface SQLiteEventStore.Function (obfuscated in the SDK, not served here): only the members the merged code in androidx/core/view/inputmethod/a.kt uses.
package eventstore;

/** A step the event store runs on a database object (a cursor, a database). */
public interface StoreFunction<T, U> {
    U apply(T input);
}
