/*
 * A bottom dialog for voice recording whose touch handling is passed to VoiceInputTouchListener,
 * which gets this fragment. uiIsRecording makes showRecording and showReleaseCancel change the
 * text and image only when the state flips. Both methods use binding, so they must run after
 * onCreateView. timeoutTask is kept so clearTimeout can cancel it.
 */
package mivatia.ai.ui.chat.input

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.Job
import app.ui.UiUtils as Strings
import mivatia.ai.R
import mivatia.ai.databinding.FragmentVoiceRecordBinding
import java.util.concurrent.atomic.AtomicBoolean

class VoiceInputDialogFragment : DialogFragment() {

    companion object {
        /**
         * onDetach clears this only when it still points to the detaching fragment, so a newer one
         * is kept.
         */
        var instance: VoiceInputDialogFragment? = null
        /**
         * Shared by every instance; this class declares them but never sets them.
         */
        val isCanceled = AtomicBoolean(false)
        val isRecordFinished = AtomicBoolean(true)
    }

    internal fun clearTimeout() {
        timeoutTask?.cancel()
    }

    private fun setupDialog(dialog: Dialog) {
        // The user can't dismiss it with back or an outside tap.
        isCancelable = false
        dialog.window?.also {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, com.bumptech.glide.e_2.s(364))
        }
    }

    /**
     * Null when nothing is pending; clearTimeout then does nothing.
     */
    internal var timeoutTask: Job? = null
    val onTouchListener = VoiceInputTouchListener(this)

    override fun getTheme(): Int {
        return R.style.Base_Theme_App_Bottom_Dialog
    }

    lateinit var binding: FragmentVoiceRecordBinding


    val uiIsRecording = AtomicBoolean(false)

    /**
     * Acts only on a change from not-recording to recording, so repeated calls leave the shown
     * text alone.
     */
    fun showRecording() {
        if (!uiIsRecording.get()) {
        uiIsRecording.set(true)
        binding.textView.text = Strings.getString2(R.string.tap_to_stop_recording)
        binding.animationView.setBackgroundResource(R.drawable.speaking_01)}
    }

    internal fun showReleaseCancel() {
        if (uiIsRecording.get()) {
            uiIsRecording.set(false)
            binding.textView.text = Strings.getString2(R.string.cancel_recording)
            binding.animationView.setBackgroundResource(R.drawable.speaking_02)}
    }

    // first of parent fragment, its parent fragment or the activity that is of the given type
    @Suppress("UNCHECKED_CAST")
    fun <T> getParent(callbackInterface: Class<T>): T? {
        return if (callbackInterface.isInstance(parentFragment)) {
            parentFragment as T
        } else if (callbackInterface.isInstance(parentFragment?.parentFragment)) {
            parentFragment?.parentFragment as T
        } else if (callbackInterface.isInstance(activity)) {
            activity as T
        } else {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVoiceRecordBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDetach() {
        super.onDetach()
        if (instance == this) instance = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is set up here, once the dialog exists.
        dialog?.also {
            setupDialog(it)
        }
    }
}
