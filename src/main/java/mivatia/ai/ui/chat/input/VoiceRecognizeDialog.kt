/*
 * A bottom dialog that shows one of three states: recognizing, failed, or too short. onCreate sets
 * up the window and shows initState. The two failure states start an auto-dismiss coroutine, and
 * switching back to Recognizing cancels it. The back handler is overridden to do nothing.
 */
package mivatia.ai.ui.chat.input

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.UiUtils as Strings
import mivatia.ai.R
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogVoiceRecognizingBinding

class VoiceRecognizeDialog(context: Context, val initState: InitState) : BaseDialog<DialogVoiceRecognizingBinding>(context, R.style.Base_Theme_App_Bottom_Dialog) {

    /**
     * The single pending auto-dismiss job; each start replaces it.
     */
    var recognizeJob: Job? = null

    override fun handleBack() {
        return
    }

    enum class InitState {
        Recognizing, Failed, TooShort
    }
    
    fun startRecognition() {
        // Cancelling first means two dismiss timers never run at once.
        recognizeJob?.cancel()
        // Runs on IO in the dialog's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed.
        val job = lifecycleScope.launch(Dispatchers.IO) {
            VoiceRecognizeAutoDismissCoroutine(this@VoiceRecognizeDialog).run()
        }
        recognizeJob = job
    }

    fun showState(state: InitState) {
        when (state) {
            InitState.Recognizing -> {
                // Cancels any dismiss that an earlier failure state started.
                recognizeJob?.cancel()
                with(binding) {
                    voiceLayout.visibility = View.VISIBLE
                    tvFail.visibility = View.GONE
                }
            }

            InitState.Failed -> {
                with(binding) {
                    voiceLayout.visibility = View.GONE
                    tvFail.text = Strings.getString2(R.string.chat_voice_failed)
                    tvFail.visibility = View.VISIBLE
                    // Sets the side padding to 24 and keeps top and bottom; the too-short state
                    // uses 28.
                    tvFail.setPadding(com.bumptech.glide.e_2.s(24), tvFail.paddingTop, com.bumptech.glide.e_2.s(24), tvFail.paddingBottom)
                }
                startRecognition()
            }

            InitState.TooShort -> {
                with(binding) {
                    voiceLayout.visibility = View.GONE
                    tvFail.text = Strings.getString2(R.string.chat_voice_short)
                    tvFail.visibility = View.VISIBLE
                    tvFail.setPadding(com.bumptech.glide.e_2.s(28), tvFail.paddingTop, com.bumptech.glide.e_2.s(28), tvFail.paddingBottom)
                }
                startRecognition()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is set up before the first state is shown.
        configureWindow()
        showState(initState)
    }
}
