package app.selection

/** A text filter of the rendering chain (richtext.FilterStage): returns the text to show. */
interface TextFilter {

    /** The filtered [text]; [changed] is true when the filter altered it. */
    data class Result(val text: String, val changed: Boolean)

    fun filter(text: String): Result
}
