package app.time

/** In-memory cache of one [FetchedConfig]: [peek] returns what was last [put], null before. */
class ConfigCache {
    @Volatile
    private var config: FetchedConfig? = null

    fun put(config: FetchedConfig?) {
        this.config = config
    }

    fun peek(): FetchedConfig? = config
}
