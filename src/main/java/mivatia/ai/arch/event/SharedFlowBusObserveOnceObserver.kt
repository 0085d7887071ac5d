/*
 * Observes any value and throws a NullPointerException on each change.
 */
package mivatia.ai.arch.event

import androidx.lifecycle.Observer

class SharedFlowBusObserveOnceObserver: Observer<Any?> {
    override fun onChanged(value: Any?) {
        throw NullPointerException()
    }
}
