package app.intent

import android.content.Intent
import app.context.AppContextProvider

/**
 * Hands an Intent on off the calling thread's flow (app.async.ActionRunnable kind 4 runs it on an
 * executor): it is delivered as a broadcast limited to this app's own package, so only the app's
 * receivers for its action see it.
 */
object IntentDispatcher {
    @JvmStatic
    fun dispatch(intent: Intent) {
        val context = AppContextProvider.getAppContext()
        context.sendBroadcast(Intent(intent).setPackage(context.packageName))
    }
}
