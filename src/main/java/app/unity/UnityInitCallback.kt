/*
 * Ends Unity initialization. Any state change counts as success and an error counts as failure,
 * and both first clear the shared inProgress flag. onSuccess does nothing.
 */
package app.unity

import app.init.InitError
import app.init.InitListener

class UnityInitCallback(val adapter: UnityAdapter) : InitListener {

    override fun onSuccess() {}

    override fun onStateChanged(state: Int) {
        UnityAdapter.initState.inProgress = false
        adapter.notifyInitSuccess()
    }

    override fun onError(errorCode: Int, initError: InitError) {
        UnityAdapter.initState.inProgress = false
        adapter.notifyInitFailure(initError)
    }
}
