package com.applovin.impl.ui.click

import android.util.Log
import android.view.View
import android.widget.PopupWindow
import popup.PopupMenuHelper

/**
 * Click listener of the app's popups: kind 9 is the "report" item of the report popup, which
 * closes the popup and runs the report action the popup was built with. Other kinds
 * have no action defined yet and only log.
 */
class c_2(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            9 -> {
                val helper = target as PopupMenuHelper
                (helper.target as PopupWindow?)?.dismiss()
                @Suppress("UNCHECKED_CAST")
                (helper.source as () -> Unit).invoke()
            }
            else -> Log.w("c_2", "No click action defined for kind $kind")
        }
    }
}
