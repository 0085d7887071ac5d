/*
 * Holds a url as report content, and the report labels it separately from plain text.
 */
package mivatia.ai.ui.dialog

class UrlContent(url: String) : ReportContent(url)
