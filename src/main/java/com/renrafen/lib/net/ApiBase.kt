package com.renrafen.lib.net

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting that points every server URL at a server of the user's choosing: the system
 * property [PROPERTY] (e.g. `-Dmivatia.api.base=http://127.0.0.1:8080`). Unset or blank, the hosts
 * written in the code are used. The URL holders build their URLs with [url]; [NetManager]'s client
 * applies [rewrite] to every request, which also covers URLs written as literals elsewhere.
 */
object ApiBase {

    const val PROPERTY = "mivatia.api.base"

    /** The configured base, or null when unset/invalid. Read on every call so it can change at run time. */
    @JvmStatic
    fun override(): HttpUrl? = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()

    /** [codeBase] (the code's host, e.g. `https://api.service.example`) or the configured base, joined with [path]. */
    @JvmStatic
    fun url(codeBase: String, path: String): String {
        val base = override()?.toString() ?: codeBase
        return base.trimEnd('/') + "/" + path.trimStart('/')
    }

    /**
     * [url] moved to the configured base: scheme, host and port are replaced and the base's path is
     * put in front of the url's path. Without a configured base, or when [url] already points there,
     * it is returned unchanged.
     */
    @JvmStatic
    fun rewrite(url: HttpUrl): HttpUrl {
        val base = override() ?: return url
        val basePath = base.encodedPath.trimEnd('/')
        if (url.scheme == base.scheme && url.host == base.host && url.port == base.port &&
            url.encodedPath.startsWith(basePath)
        ) {
            return url
        }
        return url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .encodedPath(basePath + url.encodedPath)
            .build()
    }
}
