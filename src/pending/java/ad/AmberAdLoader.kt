package ad

/**
 * A reward ad of one unit as the app gets it from AmberAdSdk's ad manager factory: [load] requests
 * it, [isLoaded] tells whether it can be shown, [adInfo] describes it for logs.
 */
interface AmberAdLoader {
    val isLoaded: Boolean

    fun load()

    fun adInfo(): String?
}
