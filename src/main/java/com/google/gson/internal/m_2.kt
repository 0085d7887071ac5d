package com.google.gson.internal

/** Creates instances of one type for JSON reading: [f] returns a new instance. */
interface m_2<T> {
    fun f(): T
}
