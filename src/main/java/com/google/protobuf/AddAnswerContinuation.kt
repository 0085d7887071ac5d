package com.google.protobuf

/**
 * Role marker of the merged MultiFormatEncoder: no member of this role is left in the class (like
 * okhttp3.ClientHook), so the interface declares none.
 */
interface AddAnswerContinuation
