package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import mivatia.ai.MivaTiaApplication

/*
 * Short toasts from anywhere: shown with the application context, and posted to the main thread
 * when called from another thread.
 */

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun onMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Shows the string resource [resId] as a short toast. */
fun showToast(@StringRes resId: Int) = onMain {
    Toast.makeText(MivaTiaApplication.instance, resId, Toast.LENGTH_SHORT).show()
}

/** Shows [message] as a short toast. */
fun showToastMessage(message: CharSequence) = onMain {
    Toast.makeText(MivaTiaApplication.instance, message, Toast.LENGTH_SHORT).show()
}

/** Shows [message] as a long toast. */
fun Context.toastLong(message: CharSequence) {
    val context = applicationContext
    onMain { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
}

/** The string resource [resId] formatted with [formatArgs], in the application's locale. */
fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String =
    MivaTiaApplication.instance.getString(resId, *formatArgs)
