package workmodel

/** One unit of work a WorkRunner executes. */
fun interface WorkItem {
    fun perform()
}
