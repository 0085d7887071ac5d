package app.roles

import com.renrafen.lib.net.ApiBase

/**
 * Auto-create endpoint (a character made from an AI-written intro), next to [ApiUrls].
 */
object CharacterApi {
    val autoCreateUrl: String get() = ApiBase.url(ApiUrls.HOST, "/character/auto_create")
}
