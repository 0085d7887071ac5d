/*
 * Wraps a response that nests a single Survey under the survey field.
 */
package mivatia.ai.arch.net.bean

data class SurveyData(
    val survey: Survey
)
