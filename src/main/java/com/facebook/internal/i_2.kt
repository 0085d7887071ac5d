package com.facebook.internal

import android.net.Uri
import android.os.Bundle
import com.facebook.t_2

/** Custom tab dialogs: the web address of a dialog. */
object i_2 {

    /** https address of the web dialog [action] (e.g. "share_referral") with [parameters] as the query. */
    @JvmStatic
    fun a(parameters: Bundle?, action: String): Uri =
        r0_2.d(parameters, l0_2.a(), t_2.e() + "/dialog/" + action)
}
