package mivatia.ai.ui.chat.draw

// Maps every item of the registered type to the same layout.
internal class DrawSamplesAddTypeLambda1(
    private val layout: Int,
) : (Any, Int) -> Int {
    /**
     * Both arguments are ignored, so the layout is fixed at construction.
     */
    override fun invoke(
        data: Any,
        index: Int,
    ): Int = layout
}
