/*
 * An empty public class with no fields, methods or declared supertype.
 */
package app.base;

public class PlaceholderBase {
}
