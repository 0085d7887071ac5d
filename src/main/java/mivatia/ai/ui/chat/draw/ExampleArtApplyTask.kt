package mivatia.ai.ui.chat.draw

import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.role.ExampleArt
import kotlin.coroutines.Continuation

/**
 * Background step after an example picture was picked in the style sheet ([DrawArtClickHandler]):
 * its prompt and style are already applied to the edit area; this records the pick as a
 * "sample_questions_click" of [art] in [activity]'s session ([SampleClickTracker]). [completion]
 * is the continuation the task was created for (null when launched directly).
 */
class ExampleArtApplyTask(
    private val activity: DrawActivity,
    private val art: ExampleArt,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SampleClickTracker(activity, art).invoke(scope)
    }
}
