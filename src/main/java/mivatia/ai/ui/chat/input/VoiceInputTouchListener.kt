/*
 * Drives the hold-to-talk gesture for the voice input dialog. While the finger is down or moving,
 * it compares the pointer's screen Y with the top of the animation view to switch between the
 * recording and release-to-cancel UI. On up or cancel, it stops the timeout and sorts the end into
 * too short, normal or user cancel. It then reports the result to the nearest VoiceRecognizeHost
 * and dismisses the dialog. It shares the static isRecordFinished and isCanceled flags, and the
 * fragment's uiIsRecording, with the timeout coroutine.
 */
package mivatia.ai.ui.chat.input

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.launch
import analytics.EventTracker
import app.voice.AppScopes
import app.voice.SpeechInputManager
import mivatia.ai.ui.home.VoiceRecognizeHost
import mivatia.ai.ui.home.StopSpeechRecognizerTask as VoiceRecordEndCoroutine

class VoiceInputTouchListener(val fragment: VoiceInputDialogFragment) : View.OnTouchListener {

    /**
     * Press start time in epoch millis, set outside this class; if left at 0 the elapsed time
     * equals the whole clock value, so a release is never judged too short.
     */
    var pressTimeMillis = 0L

    /** Waits out the recording timeout of [host] and then ends a recording still held. */
    suspend fun awaitTimeout(host: VoiceInputDialogFragment) = VoiceInputTimeoutCoroutine(this, host).run()

    /**
     * Returns true for every event, so this view consumes the whole gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // >>> 手指抬起或取消：结束录音
                fragment.timeoutTask?.cancel()
                // Lets ancestor views intercept touch events again once the gesture has ended.
                v.parent.requestDisallowInterceptTouchEvent(false)
                VoiceInputDialogFragment.isRecordFinished.set(true)
                // Only the too-short branch sets this; a normal end and a user cancel both leave
                // it false.
                var canceled = false

                if (fragment.uiIsRecording.get()) {
                    // >>> 录音中才需要更新识别 UI 显示
                    if (System.currentTimeMillis() - pressTimeMillis < 1000) {
                        SpeechInputManager.speechRecognizer?.cancel()
                        // 情况二：录音时间过短
                        // >>> 一秒钟之内属于录音时间过短，不启动识别
                        EventTracker.trackSingle("chat_record_end",
                            "type", 2.toString()
                        )
                        // >>> 在父界面显示时间过短弹窗
                        (fragment.parentFragment as? VoiceRecognizeHost
                            ?: fragment.parentFragment?.parentFragment as? VoiceRecognizeHost
                            ?: fragment.activity as? VoiceRecognizeHost)?.showVoiceRecognize(VoiceRecognizeDialog.InitState.TooShort)
                        canceled = true
                    } else {
                        // 正常录音
                        // >>> 正常结束录音，开始识别 + 显示“正在识别…”
                        EventTracker.trackSingle("chat_record_end",
                            "type", 0.toString()
                        )

                        (fragment.parentFragment as? VoiceRecognizeHost
                            ?: fragment.parentFragment?.parentFragment as? VoiceRecognizeHost
                            ?: fragment.activity as? VoiceRecognizeHost)
                            ?.showVoiceRecognize(VoiceRecognizeDialog.InitState.Recognizing)
                        // The stop task runs on AppScopes, so it does not depend on the fragment
                        // that is dismissed right after.
                        AppScopes.launch { VoiceRecordEndCoroutine().execute() }
                    }
                    // >>> 关闭录音 UI
                    fragment.dismissAllowingStateLoss()
                } else {
                    // >>> 用户在“松开取消”区域 → 用户主动取消
                    SpeechInputManager.speechRecognizer?.cancel()
//                    录音状态，在该录音状态下，录音按钮显示为释放取消样式。对应用户主动取消
                    EventTracker.trackSingle("chat_record_end",
                        "type", 3.toString()
                    )
                    // 收起记录组件
                    fragment.dismissAllowingStateLoss()
                }
                // Written after dismissal, so readers of isCanceled see true only for a too-short
                // release.
                VoiceInputDialogFragment.isCanceled.set(canceled)
            }
            else -> {
                // 手指按住 → 根据位置切换 录音UI / 取消UI
                if (fragment.binding != null) {
                    val bgView = fragment.binding.animationView
                    // 背景视图在屏幕上的区域（包含缩放）
                    val location = IntArray(2)
                    bgView.getLocationOnScreen(location)
                    val bgRect = RectF(
                        location[0].toFloat(),
                        location[1].toFloat(),
                        bgView.scaleX * bgView.width + location[0],
                        bgView.scaleY * bgView.height + location[1]
                    )
                    // Only the top edge decides; scaling changes just the right and bottom edges.
                    // Example: top 1200, rawY 1300 shows recording, rawY 1100 shows
                    // release-cancel.
                    if (event.rawY > bgRect.top) { // 正常录音
                        fragment.showRecording()
                    } else { // 取消录音
                        fragment.showReleaseCancel()
                    }
                }
            }
        }
        // Consuming every event keeps the later up or cancel event coming to this listener.
        return true
    }
}
