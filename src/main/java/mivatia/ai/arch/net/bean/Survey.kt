/*
 * Holds a server survey entry; takeSurvey passes the survey to the callback only when status
 * equals 1, and otherwise does nothing.
 */
package mivatia.ai.arch.net.bean

data class Survey(
    var link: String,
    val status: Int
) {

    /**
     * status 为 1 时有问卷
     */
    fun hasSurvey(): Boolean {
        return status == 1
    }

    fun takeSurvey(onSurvey: (Survey) -> Unit) {
        if (hasSurvey()) {
            onSurvey(this)
        }
    }
}
