/*
 * Chat input bar that swaps between a text panel and several voice-state panels inside one
 * ConstraintLayout. The public show methods and the text-button click all go through switchState.
 * switchState falls back to the text panel when speech recognition is unavailable, reports the
 * state and colour to callback, restyles the bar, and reattaches the chosen panel's views. The
 * voiceDone flag is set by the done and stop-playback paths and cleared by the others; while set,
 * it keeps showVoiceGenerating from replacing the current panel. currentState.isActive is saved to
 * VoicePrefs on every switch and on detach, and that saved value decides on attach which panel is
 * restored.
 */
package mivatia.ai.ui.views.chat

import analytics.EventTracker
import android.content.Context
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.chat.message.InputContent
import app.ime.showKeyboard
import app.permission.hasRecordAudioPermission
import app.prefs.VoicePrefs
import app.ui.UiUtils
import app.ui.isClickTooFast
import chat.input.InputState as BaseInputState
import chat.input.ChatInputCallback
import chat.input.ChatInputViewFactory
import chat.input.InputFlags as IState
import chat.input.TextEditInputState
import com.bumptech.glide.e_2
import mivatia.ai.R

class ChatInputView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAG, DEFAULT_FLAG)

    companion object {
        const val DEFAULT_FLAG = 0
    }


    var callback: ChatInputCallback? = null

    /**
     * True after the voice-done panel is shown or playback is stopped; while true,
     * showVoiceGenerating does nothing.
     */
    private var voiceDone = false

    var voiceMode = false  // 语音模式

    /**
     * A separate layout built with this view's own attributes and handed to the text panel at
     * construction.
     */
    val rootLayout = ConstraintLayout(context, attrs, defStyleAttr, defStyleRes)


    private val editTextView = TextEditInputState(context, rootLayout, this)

    /**
     * Voice panels are built lazily on first use, each by its own factory instance, which receives
     * this view.
     */
    private val voiceDoneView by lazy { // [语音输入完毕]
        ChatInputViewFactory(context, this).voiceDone()
    }

    private val voiceErrorView by lazy {
        ChatInputViewFactory(context, this).voiceError()
    }

    private val voiceListeningView by lazy { // [语音输入中]
        ChatInputViewFactory(context, this).voiceListening()
    }

    private val voiceWaitingView by lazy { // [语音输入等待中]
        ChatInputViewFactory(context, this).voiceWaiting()
    }

    private val voiceRecognizingView by lazy { // [语音识别中]
        ChatInputViewFactory(context, this).voiceRecognizing()
    }

    private val voiceGeneratingView by lazy { // [语音输出中]
        ChatInputViewFactory(context, this).voiceGenerating()
    }

    private val voiceColor = UiUtils.getColor2(context, R.color.colorPrimary1)

    private val textColor = UiUtils.getColor2(context, R.color.color_text)

    /**
     * Starts as the text panel; only switchState changes it afterwards.
     */
    var currentState: IState = editTextView

    /** Whether the voice panel is the active one (the same as [voiceMode]). */
    var voiceActive: Boolean
        get() = voiceMode
        set(value) { voiceMode = value }

    /** The text input panel. */
    val textPanel: TextEditInputState get() = editTextView

    /** Shows [targetState]'s panel, animated when [withAnim]. */
    fun switchPanel(targetState: BaseInputState, withAnim: Boolean) = switchState(targetState, withAnim)

    fun setInputText(content: String) {
        editTextView.setContent(0, content, "")
    }

    fun getInputText(): InputContent {
        return editTextView.getContent()
    }

    fun setHasSamples(hasSamples: Boolean) {
        // GONE, rather than INVISIBLE, also removes the view from the text panel's layout so it
        // takes no space.
        editTextView.binding.imageOne.visibility = if (hasSamples) VISIBLE else GONE
    }

    fun showVoiceDone(animate: Boolean) {
        voiceDone = true
        switchState(voiceDoneView, animate)
    }

    fun showVoiceError() {
        voiceDone = false
        switchState(voiceErrorView, true)
    }

    fun showVoiceGenerating() {
        if (!voiceDone) {
            switchState(voiceGeneratingView, true)
        }
    }

    fun showVoiceListening() {
        voiceDone = false
        switchState(voiceListeningView, true)
    }

    fun showVoiceRecognizing(text: String) {
        voiceDone = false
        switchState(voiceRecognizingView, true)
        // The recognizing panel is shown first. With empty text the bar moves on to the listening
        // panel, so an empty result ends in the listening state.
        if (text.isNotEmpty()) {
            voiceRecognizingView.binding.labelText.text = text
        } else {
            showVoiceListening()
        }
    }

    fun showVoiceWaiting() {
        voiceDone = false
        switchState(voiceWaitingView, true)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // >>> 恢复视图
        if (VoicePrefs.getKeepVoiceMode()) {
            if (context.hasRecordAudioPermission()) {
                showVoiceDone(false)
            } else {
                showVoiceError()
            }
        } else {
            voiceDone = false
            switchState(editTextView, false)
        }
        // <<<
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // >>> 保存视图
        VoicePrefs.setKeepVoiceMode(currentState.isActive)
        // <<<
    }

    override fun onClick(v: View) {
        // Taps that isClickTooFast rejects are dropped before any event tracking or callback runs.
        if (v.isClickTooFast()) {
            return
        }
        // >>> 点击监听器
        when (v.id) {
            R.id.iv_keyboard2_input -> { // [键盘输入按钮]
                EventTracker.trackEvent("chat_textswitch_click", null)
                voiceDone = false
                switchState(editTextView, true)
                editTextView.binding.secondaryEdit.showKeyboard()
                callback?.onTextInputClick()
            }
            R.id.iv_microphone -> { // [语音输入按钮]
                EventTracker.trackEvent("chat_speechswitch_click", null)
                // This branch does not switch panels itself; it only tracks the event and reports
                // the tap through callback.
                callback?.onVoiceButtonClick(true)
            }
            R.id.send -> { // [发送文字按钮]
                callback?.onSend(getInputText())
            }
            R.id.t_start_speech -> { // [开始语音按钮]
                EventTracker.trackEvent("chat_startrecording_click", null)
                callback?.onVoiceButtonClick(false)
            }
            R.id.t_stop_listening -> { // [停止语音按钮]
                EventTracker.trackSingle("chat_stopspeech_click", "status", "nocontent")
                callback?.onVoiceFinishClick()
            }
            R.id.t_stop_speech2 -> { // [停止语音按钮]
                // Both stop buttons send the same finish callback; only the tracked status value
                // differs.
                EventTracker.trackSingle("chat_stopspeech_click", "status", "havecontent")
                callback?.onVoiceFinishClick()
            }
            R.id.t_stop_speech -> { // [停止播放按钮]
                EventTracker.trackEvent("chat_stopplaying_click", null)
                // Marks voice as done, so a later showVoiceGenerating call leaves the current
                // panel in place.
                voiceDone = true
                callback?.onStopPlayingClick()
            }
            R.id.voice_start -> { // [开始语音对话按钮]
                callback?.onVoiceStartClick()
            }
            R.id.iv_bulb -> { // [灯泡图标]
                callback?.onSampleIconClick()
            }
        }
        // <<<
    }

    private fun switchState(targetState: BaseInputState, withAnim: Boolean) {
        // 语音识别不可用时退回到文字输入
        val state = if (targetState is TextEditInputState || SpeechRecognizer.isRecognitionAvailable(context)) {
            targetState
        } else {
            editTextView
        }
        currentState = state as IState
        voiceMode = state !is TextEditInputState
        val color = if (voiceMode) voiceColor else textColor
        callback?.onInputStateChange(currentState, voiceMode, color)
        // Views are torn down and reattached only when the target panel is not already this bar's
        // child. Re-showing the current panel just resends the callbacks and saves the preference.
        if (state.parent != this) {
            if (withAnim) {
                // The transition begins before the colour, padding, height and child changes, so
                // it captures the old layout and animates to the new one.
                TransitionManager.beginDelayedTransition(this, DefaultTransition())
            } else {
                // Without animation, any transition running on this bar is ended so the new panel
                // appears at once.
                TransitionManager.endTransitions(this)
            }
            setBackgroundColor(color)
            // Voice panels get no padding and a fixed minimum height; the text panel gets vertical
            // padding and a zero minimum, so it can shrink to its content.
            if (voiceMode) {
                setPadding(0, 0, 0, 0)
                minHeight = e_2.s(150)
            } else {
                setPadding(0, e_2.s(10), 0, e_2.s(10))
                minHeight = 0
            }
            removeAllViews()
            state.attachViews(this)
        }

        callback?.onActivateToastChange(voiceMode, currentState)

        VoicePrefs.setKeepVoiceMode(currentState.isActive)
    }

    class DefaultTransition : TransitionSet() {
        init {
            // Old content vanishes instantly through a 0 ms fade-out, while the bounds change and
            // the new content fades in together over 200 ms.
            ordering = ORDERING_TOGETHER
            addTransition(Fade(Fade.OUT).setDuration(0)).addTransition(ChangeBounds().setDuration(200))
                .addTransition(Fade(Fade.IN).setDuration(200))
        }
    }
}
