package m1

import kotlinx.coroutines.delay

/** Suspends the coroutine for [timeMillis] milliseconds. */
suspend fun o(timeMillis: Long) = delay(timeMillis)
