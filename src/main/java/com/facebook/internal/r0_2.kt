package com.facebook.internal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.facebook.t_2
import java.lang.reflect.ParameterizedType
import java.net.URLDecoder
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import ve.n1_2

/**
 * Base of ad-load callbacks: [V] runs when the ad failed to load, [W] when it loaded; both do
 * nothing unless overridden.
 *
 * The companion holds shared helpers: context and permission checks, view binding inflation,
 * countdown jobs, and the URL/bundle utilities of the Facebook code.
 */
abstract class r0_2 {

    /** The ad failed to load. */
    open fun V() {}

    /** The ad loaded. */
    open fun W() {}

    companion object {

        /**
         * The Facebook SDK's cached Graph "me" request for [accessToken]: with no Graph API client
         * here, it reports the failure to [callback].
         */
        @JvmStatic
        fun y(callback: n0_2?, accessToken: String?) {
            callback?.g(com.facebook.FacebookException("Graph API is not available: the \"me\" request cannot be sent"))
        }

        /**
         * Whether [context] can still be used for UI work: false for an activity (also behind
         * context wrappers) that is finishing or destroyed, true otherwise.
         */
        @JvmStatic
        fun O(context: Context): Boolean {
            var current: Context? = context
            while (current != null) {
                if (current is Activity) return !current.isFinishing && !current.isDestroyed
                current = (current as? ContextWrapper)?.baseContext
            }
            return true
        }

        /** Whether [permission] is granted to this app. */
        @JvmStatic
        fun e(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /**
         * Inflates the view binding named by the first ViewBinding type argument in [owner]'s class
         * hierarchy (e.g. `MyDialog : BaseDialog<DialogMyBinding>`), with its static inflate(LayoutInflater).
         */
        @JvmStatic
        fun o(owner: Any, inflater: LayoutInflater): ViewBinding {
            var cls: Class<*>? = owner.javaClass
            while (cls != null && cls != Any::class.java) {
                val type = cls.genericSuperclass
                if (type is ParameterizedType) {
                    for (arg in type.actualTypeArguments) {
                        if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                            return arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                        }
                    }
                }
                cls = cls.superclass
            }
            throw IllegalArgumentException("${owner.javaClass.name} declares no ViewBinding type argument")
        }

        /**
         * Starts a countdown to [finishTime] (epoch ms) in [scope] on the main thread: [onTick] gets
         * the remaining milliseconds right away and then on every whole second, ending with 0;
         * [onFinish] runs when it reaches 0 (not when the job is cancelled).
         */
        @JvmStatic
        fun n(finishTime: Long, scope: CoroutineScope, onTick: (Long) -> Unit, onFinish: (() -> Unit)?): n1_2 {
            val job = scope.launch(Dispatchers.Main) {
                while (true) {
                    val remaining = (finishTime - System.currentTimeMillis()).coerceAtLeast(0L)
                    onTick(remaining)
                    if (remaining == 0L) break
                    val untilNextSecond = remaining % 1000L
                    delay(if (untilNextSecond == 0L) 1000L else untilNextSecond)
                }
                onFinish?.invoke()
            }
            return n1_2(job)
        }

        /** Waits for all [deferred] results and returns them in order; fails if any of them fails. */
        @JvmStatic
        suspend fun <T> c(vararg deferred: Deferred<T>): List<T> = awaitAll(*deferred)

        /** Placeholder drawable shown while an example art preview loads. */
        @JvmStatic
        fun Y(art: Any?, context: Context): Int = mivatia.ai.R.drawable.bg_placeholder

        /**
         * The date stored in [bundle] under [key] as seconds after [dateBase] (a Long or a numeric
         * String). 0 means "never expires" (Date(Long.MAX_VALUE)); a missing or invalid value gives null.
         */
        @JvmStatic
        fun w(bundle: Bundle?, key: String, dateBase: Date): Date? {
            if (bundle == null) return null
            val seconds = when (val value = bundle.get(key)) {
                is Long -> value
                is Int -> value.toLong()
                is String -> value.toLongOrNull() ?: return null
                else -> return null
            }
            return if (seconds == 0L) Date(Long.MAX_VALUE) else Date(dateBase.time + seconds * 1000L)
        }

        /** https URI on [authority] with [path] and the entries of [parameters] as query parameters. */
        @JvmStatic
        fun d(parameters: Bundle?, authority: String, path: String): Uri {
            val builder = Uri.Builder().scheme("https").authority(authority).path(path)
            if (parameters != null) {
                for (key in parameters.keySet()) {
                    val value = parameters.get(key)
                    if (value is String) builder.appendQueryParameter(key, value)
                    else if (value != null) builder.appendQueryParameter(key, value.toString())
                }
            }
            return builder.build()
        }

        /** The `key=value&...` pairs of a URL query as a Bundle of decoded strings. */
        @JvmStatic
        fun X(query: String?): Bundle {
            val bundle = Bundle()
            if (query.isNullOrEmpty()) return bundle
            for (pair in query.split('&')) {
                if (pair.isEmpty()) continue
                val parts = pair.split('=', limit = 2)
                try {
                    val key = URLDecoder.decode(parts[0], "UTF-8")
                    val value = if (parts.size == 2) URLDecoder.decode(parts[1], "UTF-8") else ""
                    bundle.putString(key, value)
                } catch (e: IllegalArgumentException) {
                    // A badly encoded pair is skipped.
                }
            }
            return bundle
        }

        /** The entries of [array] as strings. */
        @JvmStatic
        fun j(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }

        /**
         * Whether Facebook data processing is restricted ("Limited Data Use" set in the data
         * processing options the app saved).
         */
        @JvmStatic
        fun L(): Boolean {
            val json = t_2.b().getSharedPreferences("com.facebook.sdk.DataProcessingOptions", Context.MODE_PRIVATE)
                .getString("data_processing_options", null) ?: return false
            return try {
                val options = JSONObject(json).optJSONArray("data_processing_options") ?: return false
                (0 until options.length()).any { options.optString(it).equals("LDU", ignoreCase = true) }
            } catch (e: Exception) {
                false
            }
        }

        /** Whether this app handles the auto app link scheme "fb<app id>://applinks". */
        @JvmStatic
        fun I(): Boolean {
            val context = t_2.b()
            val appId = t_2.c() ?: return false
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb$appId://applinks"))
            val resolved = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return resolved?.activityInfo?.packageName == context.packageName
        }
    }
}
