/*
 * Starts voice recording. Branch 0 opens one VoiceInputDialogFragment, tracked through its static
 * instance, and puts it into the recording state. Any other branch passes a new branch-0 instance
 * to chatAction.intercept, which decides whether and when it runs.
 */
package mivatia.ai.ui.home

import android.view.View
import analytics.EventTracker
import app.voice.AppScopes as AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivatia.ai.ui.chat.input.VoiceInputDialogFragment

class VoiceStartLambda(private val owner: ChatInputController, private val view: View, private val branch: Int) : () -> Unit{
    private fun handle(){
        when (branch) {
        0 -> {
            owner.hostAction.startListen()
            val fm = owner.fragmentManager
            // Runs only when no dialog instance is recorded, so a repeated trigger while one is
            // showing does nothing.
            if (VoiceInputDialogFragment.instance == null) {
                val f = VoiceInputDialogFragment()
                VoiceInputDialogFragment.instance = f
                f.show(fm, VoiceInputDialogFragment::class.java.getName())
                val touchListener = f.onTouchListener
                EventTracker.trackEventChecked("chat_record_start", null)
                val host = touchListener.fragment
                // restart the recording timeout
                host.timeoutTask?.cancel(null)
                host.timeoutTask = AppScope.launch(Dispatchers.IO) {
                    touchListener.awaitTimeout(host)
                }
                // These flags are reset before the press time is stored, so the new recording does
                // not carry over a finished or cancelled state.
                VoiceInputDialogFragment.isRecordFinished.set(false)
                VoiceInputDialogFragment.isCanceled.set(false)
                touchListener.pressTimeMillis = System.currentTimeMillis()
                // Keeps the parent and its ancestors from intercepting the rest of this touch
                // gesture, so a scrolling list does not take over the press.
                view.getParent().requestDisallowInterceptTouchEvent(true)
                host.uiIsRecording.set(true)
                host.showRecording()
                return
            }
            return
        }
        else -> {
            owner.chatAction.intercept(VoiceStartLambda(owner, view, 0))
            return
        }
        }
    }

    override fun invoke() {
        handle()
    }

}
