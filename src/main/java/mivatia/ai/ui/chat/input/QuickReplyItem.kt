/*
 * Model for one quick-reply row, holding the reply's text.
 */
package mivatia.ai.ui.chat.input

class QuickReplyItem(val title: String)
