package lazyutil

/**
 * Builds lazily initialised values: [initializer] runs once, on first access, under a lock.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
