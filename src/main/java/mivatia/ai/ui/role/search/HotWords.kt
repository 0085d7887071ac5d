package mivatia.ai.ui.role.search

/** Suggested search words shown as the search box hint when the caller gives none. */
object HotWords {
    val words: List<String> = listOf(
        "Anime", "Romance", "Fantasy", "Game", "Adventure", "Horror", "Movie", "Assistant",
    )
}
