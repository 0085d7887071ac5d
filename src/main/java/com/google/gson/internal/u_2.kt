package com.google.gson.internal

/**
 * Creates instances of classes without calling a constructor (for types that have no no-args
 * constructor), through Gson's [UnsafeAllocator].
 */
class u_2 {
    @Throws(Exception::class)
    fun <T> b(c: Class<T>): T = UnsafeAllocator.INSTANCE.newInstance(c)

    companion object {
        @JvmField
        val a = u_2()
    }
}
