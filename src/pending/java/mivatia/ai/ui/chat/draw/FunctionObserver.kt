/*
 * Wraps a callback as a LiveData Observer that also exposes the callback as its functionDelegate.
 * Equality and hash come from the callback alone, so two wrappers around the same lambda are equal
 * whatever their kind. A wrapper also equals any Observer that is a FunctionAdapter with an equal
 * delegate. onChanged passes each value straight to the callback.
 */
package mivatia.ai.ui.chat.draw

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() {
            return when (kind) {
                0 -> {
                    callback
                }

                else -> callback
            }
        }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    callback == other.functionDelegate
                } else false
            }

            else -> if (other is Observer<*> && other is FunctionAdapter) {
                callback == other.functionDelegate
            } else false
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> {
                callback.hashCode()
            }

            else -> callback.hashCode()
        }
    }

    override fun onChanged(p1: Any?) {
        when (kind) {
            0 -> {
                callback(p1)
            }

            else -> callback(p1)
        }
    }
}
