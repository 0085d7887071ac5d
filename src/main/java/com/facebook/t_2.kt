package com.facebook

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Facebook SDK settings used by the app's event code: the application context, the Facebook app id
 * from the manifest, the shared background executor, the Graph API version, and the "limit event
 * and data usage" switch.
 */
object t_2 {

    /** Graph API version that Graph and dialog paths start with. */
    private const val GRAPH_API_VERSION = "v16.0"

    @Volatile
    private var appContext: Context? = null

    private val executor: Executor by lazy { Executors.newCachedThreadPool() }

    /** The application context of the running process. */
    @JvmStatic
    fun b(): Context {
        appContext?.let { return it }
        val application = currentApplication()
            ?: throw IllegalStateException("The application has not been created yet")
        return application.applicationContext.also { appContext = it }
    }

    /** The Facebook application id, read from the manifest meta-data "com.facebook.sdk.ApplicationId" (null if unset). */
    @JvmStatic
    fun c(): String? {
        val context = b()
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // The id may be written as a number in the manifest.
            info.metaData?.get("com.facebook.sdk.ApplicationId")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** Same as [c], read as a property. */
    @JvmStatic
    val c: String?
        get() = c()

    /** Executor for the SDK's background work. */
    @JvmStatic
    fun d(): Executor = executor

    /** The Graph API version, e.g. "v16.0". */
    @JvmStatic
    fun e(): String = GRAPH_API_VERSION

    /** Whether the user limited event and data usage (app event preference "limitEventUsage"). */
    @JvmStatic
    fun g(context: Context): Boolean =
        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .getBoolean("limitEventUsage", false)

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun currentApplication(): android.app.Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
            as? android.app.Application
    } catch (e: Exception) {
        null
    }
}
