package ve

/** The app's name for a coroutine scope (owner of launched jobs). */
typealias i0_2 = kotlinx.coroutines.CoroutineScope
