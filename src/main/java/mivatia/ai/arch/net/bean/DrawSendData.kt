/*
 * Carries a single job_id string, the only field of this class.
 */
package mivatia.ai.arch.net.bean

data class DrawSendData(
    val job_id: String
)
