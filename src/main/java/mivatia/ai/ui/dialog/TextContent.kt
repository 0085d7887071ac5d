/*
 * Holds plain text as report content, and the report labels it as text.
 */
package mivatia.ai.ui.dialog

class TextContent(content: String) : ReportContent(content)
