package mivatia.ai.ui.chat.draw

// Maps every item of the registered type to the same layout.
internal class DrawSamplesAddTypeLambda2(
    private val layout: Int,
) : (Any, Int) -> Int {
    /**
     * Both arguments are ignored, so every position gets this one layout.
     */
    override fun invoke(
        data: Any,
        index: Int,
    ): Int = layout
}
