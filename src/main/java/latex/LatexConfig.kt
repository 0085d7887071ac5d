package latex

import java.util.concurrent.ExecutorService

/** Settings of the latex loader: the [theme] and the [executorService] that builds the drawables. */
class LatexConfig(@JvmField val theme: LatexTheme, @JvmField val executorService: ExecutorService)
