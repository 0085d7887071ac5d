package ve

/** A one-shot result slot that concurrent workers race to fill (see [s]). */
typealias r_2 = kotlinx.coroutines.CompletableDeferred<Any?>
