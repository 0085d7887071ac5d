/*
 * Attaches one throwable to another as a suppressed exception through the reflected method held by
 * SuppressedMethodHolder.
 */
package app.reflect

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        try {
            // When the lookup found nothing, the safe call skips the invoke, and the exception is
            // not recorded.
            SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
        } catch (error: Throwable) {
            throw error
        }
    }
}
