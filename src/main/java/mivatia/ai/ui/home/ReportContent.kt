package mivatia.ai.ui.home

/**
 * A chat screen that can report the role on show (the input bar's manage panel hands the report
 * action to it).
 */
interface ReportContent {
    fun report()

    /** Starts speech recognition for the input bar's voice button. */
    fun startListen()
}
