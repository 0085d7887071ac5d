package com.google.firebase.storage

import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The listeners of one storage task ([e], an [m_2] whose lock guards both collections): [c] in the
 * order they were added, [d] each listener's handler.
 */
class r_2(@JvmField val e: Any?)
{
    @JvmField
    val c: Any? = ConcurrentLinkedQueue<Any?>()

    @JvmField
    val d: Any? = HashMap<Any?, Any?>()
}
