package ad.dialog

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every new value to block. kind is the number each call site tags
 * its observer with; it does not change what the observer does.
 */
class LiveDataObserver<T>(@JvmField val kind: Int, private val block: (T) -> Any?) : Observer<T> {

    constructor(block: (T) -> Any?) : this(0, block)

    override fun onChanged(value: T) {
        block(value)
    }
}
