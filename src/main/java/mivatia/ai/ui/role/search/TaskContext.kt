package mivatia.ai.ui.role.search

/**
 * The context a scheduler task ([app.scheduling.SchedulerTask]) is submitted with: [mode] 1 marks
 * blocking work, 0 non-blocking work.
 */
class TaskContext(@JvmField val mode: Int)
