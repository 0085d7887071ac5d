package lazyinit

/**
 * Builds a synchronized [Lazy] whose value is computed by [initializer] on first access.
 */
fun <T> buildLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
