package ve

import java.io.Closeable
import java.util.concurrent.Executor

/** A dispatcher backed by an [Executor] ([j]) that can be closed. */
abstract class f1_2 : d0_2(), Closeable {

    /** The executor that runs this dispatcher's tasks. */
    abstract fun j(): Executor

    abstract override fun close()
}
