package mivatia.ai.ui.chat.input

/**
 * The idea list shown while quick replies are fetched (IdeaViewsLoader): one loading item, bound by
 * IdeaItemBinder to the item_char_idea_loading layout.
 */
object ChatInitLambda {
    val items: List<Any> = listOf(IdeaLoadingItem)
}

/** Model of the loading item of the idea list. */
object IdeaLoadingItem
