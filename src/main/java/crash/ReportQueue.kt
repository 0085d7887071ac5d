package crash

import java.util.concurrent.Executor

/** The crash reports waiting to be uploaded. */
interface ReportQueue {
    /** Sends the queued reports (those of [sessionId], or all when null) on [executor]. */
    fun send(sessionId: String?, executor: Executor)

    /** Drops every queued report without sending it. */
    fun removeAll()
}
