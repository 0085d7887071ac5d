package com.google.android.material.textfield

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ime.hideKeyboard
import mivatia.ai.ui.chat.ChatDetailActivity

/**
 * The app's touch listeners, one class switched by [kind]; [target] is the owner.
 * - 1: root of the chat screen (ChatDetailActivity): a touch outside the input hides the keyboard.
 */
class h_2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    hideKeyboard(target as ChatDetailActivity)
                }
            }
            else -> throw IllegalStateException("h_2 kind $kind is not a touch listener")
        }
        // Not consumed: the touched views still get the event.
        return false
    }
}
