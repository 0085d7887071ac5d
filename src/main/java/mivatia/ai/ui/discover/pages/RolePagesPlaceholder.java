/*
 * Declares an empty final class with no fields or methods.
 */
package mivatia.ai.ui.discover.pages;

public final class RolePagesPlaceholder {
}
