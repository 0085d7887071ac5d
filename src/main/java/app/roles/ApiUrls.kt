package app.roles

import com.renrafen.lib.net.ApiBase

/**
 * Endpoints of user-created characters (`/character/...` on the app API host), built on access so
 * the [ApiBase] setting applies.
 */
object ApiUrls {
    const val HOST = "https://api.service.example"

    /** Base of the character ("business") API. */
    val bizUrl: String get() = ApiBase.url(HOST, "/character")

    val createCharacter: String get() = ApiBase.url(HOST, "/character/create")
    val updateCharacter: String get() = ApiBase.url(HOST, "/character/update")
    val deleteCharacter: String get() = ApiBase.url(HOST, "/character/delete")
    val getAllCharacter: String get() = ApiBase.url(HOST, "/character/list")
    val getAllTags: String get() = ApiBase.url(HOST, "/character/tags")
    val fetchAiWriter: String get() = ApiBase.url(HOST, "/character/ai_writer")
}
