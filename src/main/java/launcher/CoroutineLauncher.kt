package launcher

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Shared helpers the app reaches under one name: launching coroutines and switching their
 * context, picking an activity that can still host UI, and a few small Android look-ups
 * (permissions, settings intents, image sharing, colours, ad platform names).
 */
object CoroutineLauncher {

    // ---- coroutines ----

    /**
     * Launches [block] in [scope], as kotlinx's launch with default arguments: bit 1 of [defaults]
     * drops [dispatcher] and bit 2 drops [start], and a null value also means the default. A
     * failure in [block] goes to the scope's own error handling.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        dispatcher: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job {
        val context = if (defaults and 1 != 0) null else dispatcher
        val mode = if (defaults and 2 != 0) null else start
        return scope.launch(context ?: EmptyCoroutineContext, mode ?: CoroutineStart.DEFAULT, block)
    }

    /** Launches [block] in [scope] on the scope's own dispatcher. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    /** Launches [block] in [scope], on [dispatcher] when one is given. */
    fun launch(
        scope: CoroutineScope,
        dispatcher: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(dispatcher ?: EmptyCoroutineContext, block = block)

    /** Runs [block] on [context], suspending the caller until it returns its result. */
    suspend fun <T> withContext(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun <T> runWithContext(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        withContext(block, context)

    suspend fun <T> runWithDispatcher(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        withContext(block, context)

    suspend fun <T> withDispatcher(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        withContext(block, context)

    @JvmName("runInSuspending")
    suspend fun <T> runIn(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        withContext(block, context)

    /**
     * The same switch for hand-written coroutine state machines: [block] is a suspend lambda
     * object (typed as the Java Function2 such classes implement) and [completion] the caller's
     * continuation. Returns the result when [block] finishes without suspending, otherwise
     * COROUTINE_SUSPENDED, and [completion] is resumed with the result later.
     */
    fun runIn(
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
        context: CoroutineContext,
        completion: Continuation<Any?>,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        val switched: suspend () -> Any? = { kotlinx.coroutines.withContext(context, body) }
        return switched.startCoroutineUninterceptedOrReturn(completion)
    }

    // ---- activity context ----

    /** [activity] while it can still host UI, that is neither finishing nor destroyed; else null. */
    @JvmStatic
    fun validActivity(activity: Activity?): Activity? =
        activity?.takeUnless { it.isFinishing || it.isDestroyed }

    fun contextOf(activity: Activity?): Activity? = validActivity(activity)

    fun usableContext(activity: Activity?): Activity? = validActivity(activity)

    fun resolveContext(activity: Activity?): Activity? = validActivity(activity)

    fun toContext(activity: Activity?): Activity? = validActivity(activity)

    fun validContext(activity: Activity?): Activity? = validActivity(activity)

    fun isValid(activity: Activity?): Boolean = validActivity(activity) != null

    /**
     * Hides the status and navigation bars of [activity] for full-screen viewing; they come back
     * on a swipe from the edge (immersive sticky) and stay until the visibility flags are reset.
     */
    @Suppress("DEPRECATION")
    fun hideSystemUi(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /** False for null and for an activity that is finishing or destroyed; other contexts are valid. */
    fun isContextValid(context: Context?): Boolean = when (context) {
        null -> false
        is Activity -> isValid(context)
        else -> true
    }

    /** The activity [context] belongs to, found by unwrapping context wrappers; null if none. */
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    // ---- permissions and settings ----

    fun hasRecordAudioPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED

    /** Whether voice input may record, i.e. RECORD_AUDIO is granted. */
    fun hasPermission(context: Context): Boolean = hasRecordAudioPermission(context)

    /** Opens this app's page in the system settings. */
    fun appSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** Opens this app's notification settings the way Android 5 to 7 expects (package and uid extras). */
    fun appNotificationIntent(context: Context): Intent =
        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            .putExtra("app_package", context.packageName)
            .putExtra("app_uid", context.applicationInfo.uid)

    // ---- install age ----

    /** Whole days since the app was first installed on this device. */
    fun getRetention(context: Context): Int {
        val installedAt = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installedAt).toInt()
    }

    fun retentionOf(context: Context): Int = getRetention(context)

    // ---- files and sharing ----

    /** Reads the whole text behind [uri] through the content resolver. */
    @JvmStatic
    @Throws(IOException::class)
    fun readText(context: Context, uri: Uri): String {
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri")
        return input.bufferedReader().use { it.readText() }
    }

    /**
     * A content Uri other apps may read for the file at [path], served by the app's FileProvider
     * under the authority "<package>.fileprovider".
     */
    fun parse(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))

    /** Opens the system share sheet for the PNG image at [image]. */
    fun open(activity: Activity, image: Uri) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, image)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, null))
    }

    // ---- colours ----

    /** [color] with its alpha channel replaced by [alpha] (0 to 255). */
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha shl 24)

    // ---- ad platforms ----

    private val PLATFORM_NAMES = mapOf(
        50001 to "facebook",
        50002 to "admob",
        50027 to "applovin",
        50033 to "unity",
    )

    /** The SDK name of an ad platform id, "unknown" for ids no platform uses. */
    @JvmStatic
    fun platformName(platformId: Int): String = PLATFORM_NAMES[platformId] ?: "unknown"
}
