package action

/**
 * An event that util.stopTrace stamps with the stop time (microseconds, from the trace's Timer)
 * before the impression is submitted to history.LoadHistoryLambda.
 */
open class FragmentClickAction {
    /** The stamped time in microseconds; 0 until [setTime] is called. */
    var timeMicros: Long = 0L
        private set

    fun setTime(time: Long) {
        timeMicros = time
    }
}
