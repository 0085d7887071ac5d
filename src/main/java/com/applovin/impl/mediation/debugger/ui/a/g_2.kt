/*
 * Dispatches a dialog-dismiss event by a_4. When a_4 is 0, the event is forwarded to a.c; 1 tells
 * the AdDialog callback it was dismissed; 2 reloads chat history through the VIPDialog's callback;
 * any other value calls onHidden on a bottom sheet.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.content.DialogInterface

import app.chat.reply.VipAdapterHolder
import app.dialog.BaseBottomSheetDialog

import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.arch.ad.VIPDialog

class g_2(@JvmField val b: Any, @JvmField val a_4: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (a_4) {
            0 -> {
                val action = b as a
                a.c(action, dialog)
            }

            1 -> {
                val action = b as AdDialog
                action.callback.notifyDismissed()
            }

            2 -> {
                val action = b as VIPDialog
                val it = action.callback as VipAdapterHolder
                // The callback must be a VipAdapterHolder, and history reloads for the held item's
                // id into its recycler view.
                it.helper.loadHistory(it.roleInfo, it.recyclerView, it.item.data.id)
            }

            else -> {
                val action = b as BaseBottomSheetDialog<*>
                action.onHidden()
            }
        }
    }
}
