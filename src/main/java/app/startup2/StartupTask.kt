package app.startup2

import android.content.Context
import app.startup.ChatDrawJob
import app.startup.LoginCheckJob
import kotlinx.coroutines.CoroutineScope

/**
 * The start-up coroutine block launched on the IO dispatcher from the Application's onCreate:
 * logs the device in (refreshing VIP state and the FCM token, see [LoginCheckJob]) and then
 * prepares the chat drawing task (see [ChatDrawJob]).
 */
class StartupTask(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginCheckJob().run()
        ChatDrawJob().run()
    }
}
