package com.facebook.internal

import android.view.MotionEvent
import android.view.View
import mivatia.ai.ui.chat.input.VoiceInputDialogFragment

/**
 * Touch listener chosen by [kind] (app code in Facebook's package).
 * Kind 2 (the hold-to-talk hint of ChatInputController's voice input): once the long press has
 * opened the recording dialog (VoiceStartLambda), the rest of the same gesture is handed to that
 * dialog's VoiceInputTouchListener, which switches record/cancel UI on move and ends the recording
 * on up/cancel. Before the dialog shows, the event is left to the view (so the long press fires).
 */
class TouchHandler(@JvmField val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            2 -> {
                val dialog = VoiceInputDialogFragment.instance ?: return false
                // a finished recording's dialog (still dismissing) gets no new gestures
                if (VoiceInputDialogFragment.isRecordFinished.get()) return false
                dialog.onTouchListener.onTouch(v, event)
                true
            }
            else -> false
        }
    }
}
