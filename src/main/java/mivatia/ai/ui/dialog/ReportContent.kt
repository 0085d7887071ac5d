package mivatia.ai.ui.dialog

/**
 * What a report is about: a URL ([UrlContent]) or message text ([TextContent]); [text] is written
 * into the report as is.
 */
sealed class ReportContent(val text: String)
