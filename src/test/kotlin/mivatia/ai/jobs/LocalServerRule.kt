package mivatia.ai.jobs

import mivatia.server.LocalServer
import org.junit.rules.ExternalResource

/** Runs the local replacement of the app's servers around each test and points the app's base URL at it. */
class LocalServerRule : ExternalResource() {
    lateinit var server: LocalServer
        private set

    val baseUrl: String get() = server.baseUrl

    override fun before() {
        server = LocalServer.start(0)
        System.setProperty("mivatia.api.base", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("mivatia.api.base")
    }
}
