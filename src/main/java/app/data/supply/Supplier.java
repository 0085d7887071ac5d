/*
 * Declares one no-argument method that returns an untyped Object value.
 */
package app.data.supply;

public interface Supplier {
    Object get();
}
