/*
 * On first access of the object, logs a newly created Exception through ExecutorUtils and looks up
 * two class names, each with a string fallback. The file-level Suppress lets it refer to the
 * internal BaseContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.dispatch

import util.ExecutorUtils
object CoroutineDebugSupport {

    const val DEBUG_LEVEL = 0

    init {
        val e = Exception()
        ExecutorUtils.logError(com.bumptech.glide.d::class.java.simpleName, e)

        val continuationImplClassName = runCatching {
            kotlin.coroutines.jvm.internal.BaseContinuationImpl::class.java.canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

        val stackTraceRecoveryClassName = runCatching {
            CoroutineDebugSupport::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
