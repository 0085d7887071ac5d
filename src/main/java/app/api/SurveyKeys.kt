package app.api

import com.renrafen.lib.net.ApiBase

/**
 * The survey endpoint: POST `install_days`, answers `SurveyData {survey: {link, status}}`.
 */
object SurveyKeys {
    val key: String get() = ApiBase.url("https://api.service.example", "/user/survey")
}
