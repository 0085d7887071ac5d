package com.google.protobuf

/**
 * Copies a range of a byte array (the app's own interface; ByteString's copier of the same name is
 * not visible outside com.google.protobuf's library classes).
 */
interface ByteArrayCopier {
    fun copyFrom(bs: ByteArray, offset: Int, length: Int): ByteArray
}
