/*
 * Declares an empty final class with no fields or methods.
 */
package mivatia.ai.ui.chatted;

public final class ChattedCompanion {
}
