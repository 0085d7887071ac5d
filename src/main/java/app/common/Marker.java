/*
 * Declares an empty interface with no methods or constants, so it can only serve as a type.
 */
package app.common;

public interface Marker {
}
