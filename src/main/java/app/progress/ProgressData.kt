package app.progress

/**
 * One step of a long-running job reported through a flow: [progress] in percent (100 = done) and,
 * once done, the job's result in [data].
 */
data class ProgressData(val progress: Int, val data: Any?)
