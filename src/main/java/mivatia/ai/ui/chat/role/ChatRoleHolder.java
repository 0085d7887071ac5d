/*
 * Declares an empty final class with no fields or methods.
 */
package mivatia.ai.ui.chat.role;

public final class ChatRoleHolder {
}
