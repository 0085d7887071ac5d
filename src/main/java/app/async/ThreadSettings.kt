package app.async

import android.os.StrictMode

/** What a worker thread runs under: its OS thread [priority] and, when set, a StrictMode [threadPolicy]. */
class ThreadSettings(
    @JvmField val priority: Int,
    @JvmField val threadPolicy: StrictMode.ThreadPolicy?
)
