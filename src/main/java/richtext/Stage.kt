package richtext

/**
 * One step in a chain of text processing stages; each stage hands its result to [next].
 */
abstract class Stage {
    var next: Stage? = null

    /**
     * Returns t unchanged when there is no next stage or the next stage returns null.
     */
    suspend fun runChain(t: TextData): TextData {
        return next?.execute(t) ?: t
    }

    abstract suspend fun execute(t: TextData): TextData?

    open fun process(t: TextData): TextData {
        return next?.process(t) ?: t
    }

    open fun reset() {
        next?.reset()
    }
}
