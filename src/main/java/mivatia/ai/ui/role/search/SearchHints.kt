package mivatia.ai.ui.role.search

/** Example search terms shown in the role search box; one is picked at random each time. */
object SearchHints {

    /** Never empty: callers pick with random(). */
    val hints: List<String> = listOf(
        "Girlfriend",
        "Boyfriend",
        "Anime",
        "Vampire",
        "Teacher",
        "Adventure",
        "Fantasy",
        "Romance",
    )
}
