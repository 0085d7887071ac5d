package coroutine

import kotlin.coroutines.Continuation

/** A continuation the app resumes itself (see dispatch.DispatchingResumable). */
interface Resumable : Continuation<Any?>
