package app.concurrent

import java.util.concurrent.Future

/** Holds the [future] that a task's result (or exception) is delivered to. */
class FutureHolder<T>(@JvmField val future: Future<T>)
