package coroutinecore

import kotlinx.coroutines.ThreadContextElement

/**
 * A coroutine context element that installs its own state on the thread that resumes the coroutine
 * (the fold steps in app.coroutine.dispatch look for these).
 */
typealias ContextElement = ThreadContextElement<*>
