package app.util

import android.view.View

/**
 * Holds the view whose message queue runs a posted runnable; app.upload.CallbackLambda kind 1
 * removes that runnable from [view] when the waiting coroutine is cancelled.
 */
class HandlerHolder(@JvmField val view: View)
