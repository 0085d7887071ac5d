package com.applovin.impl.mediation.debugger.ui.listener

import android.util.Log
import android.content.DialogInterface
import app.dialog.BaseBottomDialog

/**
 * Dismiss listener of the app's bottom sheet dialogs: kind 3 marks the owning [BaseBottomDialog]
 * hidden and runs its onHidden hook.
 */
class g_2(@JvmField val target: Any, @JvmField val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            3 -> {
                val owner = target as BaseBottomDialog<*>
                owner.markHidden()
                owner.onHidden()
            }
            else -> Log.w("g_2", "No dismiss action defined for kind $kind")
        }
    }
}
