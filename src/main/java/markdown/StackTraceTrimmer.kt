package markdown

/**
 * Shortens a stack trace before it is reported: RoundedQuoteSpan mode 1 keeps the first and the
 * last frames, other modes collapse repeated frame runs.
 */
interface StackTraceTrimmer {
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
