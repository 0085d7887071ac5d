/*
 * Wraps a one-argument function as a LiveData Observer, so each value passed to onChanged goes
 * straight to that function, which is also returned as the function delegate.
 */
package mivatia.ai.ui.vip

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UnknownNullness")
class FunctionObserver(private val mode: Int, private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter with the same delegate,
     * which is why hashCode hashes only the function.
     */
    override fun equals(other: Any?): Boolean {
        val otherObs = other as? Observer<*>
        val otherFuncAdapter = other as? FunctionAdapter
        return if (otherObs != null && otherFuncAdapter != null) {
            function == otherFuncAdapter.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }


}
