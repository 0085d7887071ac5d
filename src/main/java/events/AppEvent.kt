package events

/**
 * App event posted on app.events.EventBus (on its own class's channel): [type] says what happened,
 * [data] carries its payload if any, [source] where it came from (1: a push notice that opened
 * the app).
 */
class AppEvent(@JvmField val type: Int, @JvmField val data: Any?, @JvmField val source: Int)
