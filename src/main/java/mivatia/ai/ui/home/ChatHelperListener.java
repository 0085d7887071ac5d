/*
 * Declares an empty final class with no fields or methods.
 */
package mivatia.ai.ui.home;

public final class ChatHelperListener {
}
