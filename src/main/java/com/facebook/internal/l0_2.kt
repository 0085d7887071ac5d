package com.facebook.internal

/** Server protocol: the host of Facebook web dialogs. */
object l0_2 {

    /** Authority of the web dialog host, "m.facebook.com". */
    @JvmStatic
    fun a(): String = "m.facebook.com"
}
