/*
 * Waits 60 seconds and, only if the dialog still reports recording, ends it like a normal release:
 * marks it finished, launches the stop task, logs end type 1, asks the nearest VoiceRecognizeHost
 * to show Recognizing, then dismisses the dialog.
 */
package mivatia.ai.ui.chat.input

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.conversation.db.LogUtils
import analytics.EventTracker
import app.voice.AppScopes
import mivatia.ai.ui.home.VoiceRecognizeHost
import mivatia.ai.ui.home.StopSpeechRecognizerTask as VoiceRecordEndCoroutine

internal class VoiceInputTimeoutCoroutine(
    private val touchListener: VoiceInputTouchListener,
    private val fragment: VoiceInputDialogFragment
) {
    suspend fun run() {
        // 🔹只有在“当前还在录音”的前提下才触发超时处理（uiIsRecording 为 false 时不处理）
        delay(60 * 1000L)
        // >>> 最长 60 秒自动结束录音
        if (fragment.uiIsRecording.get()) {
            VoiceInputDialogFragment.isRecordFinished.set(true)
            // >>> 强制结束当前录音任务
            AppScopes.launch { VoiceRecordEndCoroutine().execute() }
            // Type 1 marks a timeout end; the touch listener logs 0 for a normal end, 2 for too
            // short and 3 for a user cancel.
            EventTracker.trackSingle("chat_record_end",
                "type", 1.toString()
            )
            // >>> 开始识别，并在宿主页面（VoiceRecognizeHost）上显示“正在识别…”
            (fragment.parentFragment as? VoiceRecognizeHost
                ?: fragment.parentFragment?.parentFragment as? VoiceRecognizeHost
                ?: fragment.activity as? VoiceRecognizeHost)?.showVoiceRecognize(VoiceRecognizeDialog.InitState.Recognizing)
            try {
                // A failed dismissal is logged instead of thrown, so it cannot escape the timeout
                // coroutine; isCanceled is left unchanged here.
                fragment.dismissAllowingStateLoss()
            } catch (e: Exception) {
                LogUtils.logException(fragment, e)
            }
        }
    }
}
