package com.renrafen.lib.net.extra

import android.content.Context
import android.os.Build
import com.renrafen.lib.net.NetManager
import com.renrafen.lib.net.Params
import java.util.Locale

/**
 * The library's common request params (app package, version, OS, device, language). Creating one
 * registers it with [NetManager], which adds [toParams] to requests that ask for extra params
 * ([com.renrafen.lib.net.Request.setAddExtraParams]).
 */
class ExtraParams(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private val pkg: String = appContext.packageName
    private val versionCode: String
    private val versionName: String

    init {
        var code = ""
        var name = ""
        try {
            @Suppress("DEPRECATION")
            val info = appContext.packageManager.getPackageInfo(pkg, 0)
            @Suppress("DEPRECATION")
            code = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toString() else info.versionCode.toString()
            name = info.versionName.orEmpty()
        } catch (e: Exception) {
            // Package info is optional; the version params are then sent empty.
        }
        versionCode = code
        versionName = name
        NetManager.getInstance().extraParams = this
    }

    /** A fresh copy of the common params; lang follows the current default locale. */
    fun toParams(): Params {
        val locale = Locale.getDefault()
        return Params.create(
            "pkg", pkg,
            "vcode", versionCode,
            "vname", versionName,
            "os_name", "android",
            "os_ver", Build.VERSION.RELEASE,
            "sdk", Build.VERSION.SDK_INT.toString(),
            "model", Build.MODEL,
            "lang", locale.language + "_" + locale.country.replace(" ", "_"),
        )
    }
}
