/*
 * Runs one of several unrelated background jobs through a single Callable, chosen by the integer
 * code fixed at construction. call() switches on that code and casts the stored target to the type
 * the chosen job needs. Code 0 probes billing API levels and records them on the connection's
 * client. Code 3 snapshots a view, and the last branch clears a chat table. Codes 1 and 2 go
 * through a(), which trims a disk cache for 1 and restores the Facebook session and runs SDK
 * start-up work for any other code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.android.billingclient.api

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.bumptech.glide.disklrucache.DiskLruCache
import app.voice.SpeechInputManager as GraphMeCallback
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.appevents.FlushReason
import com.google.android.gms.ads.internal.zzs
import com.google.android.gms.internal.ads.zzash
import com.google.android.gms.internal.ads.zzasi
import com.google.android.gms.internal.play_billing.zzb
import com.google.firebase.analytics.FirebaseAnalytics
import app.belvera.CrashShieldTracker
import storage.ChatDatabaseImpl
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

class h0_2 : Callable<Any?> {

    // Selects which background job call() runs on b
    @JvmField
    val a_4: Int
    /**
     * Target of the job; its runtime type must match the cast in the branch that a_4 selects, or
     * call() throws ClassCastException.
     */
    @JvmField
    val b: Any

    /**
     * Fixes the code to 3 and holds the view only weakly, so a queued snapshot task does not keep
     * the view alive.
     */
    constructor(rootView: View) {
        a_4 = 3
        b = WeakReference(rootView)
    }

    /**
     * The caller must pair each type code with a source of the matching class; nothing checks this
     * until call() casts.
     */
    constructor(source: Any, type: Int) {
        a_4 = type
        b = source
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (a_4) {
            0 -> {
                // Probes the highest billing API levels supported for subscriptions and in-app items
                val connection = b as j0_2
                // The empty block only waits until no other thread holds connection.a's monitor
                // before probing.
                synchronized(connection.a) {}
                var bundle: Bundle? = null
                if (!TextUtils.isEmpty(null)) {
                    bundle = androidx.core.os.bundleOf("accountName" to null)
                }
                var responseCode = 3
                var resultCode: Int
                try {
                    val packageName = connection.c.e.packageName
                    // Walks levels down from 20 and stops at the first that returns 0; if none
                    // down to 3 succeeds, the level becomes 0. Example: if 9 is the first success,
                    // j and i both become true.
                    var subsLevel = 20
                    while (true) {
                        if (subsLevel < 3) {
                            subsLevel = 0
                            break
                        }
                        responseCode = if (bundle == null) {
                            connection.c.g.zzq(subsLevel, packageName, "subs")
                        } else {
                            connection.c.g.zzc(subsLevel, packageName, "subs", bundle)
                        }
                        if (responseCode == 0) {
                            zzb.zzi("BillingClient", "highestLevelSupportedForSubs: $subsLevel")
                            break
                        }
                        subsLevel--
                    }
                    val client = connection.c
                    client.j = subsLevel >= 5
                    client.i = subsLevel >= 3
                    if (subsLevel < 3) {
                        zzb.zzi(
                            "BillingClient",
                            "In-app billing API does not support subscription on this device."
                        )
                        // Result 9 marks missing subscription support and 1 marks the normal case;
                        // both can later be overridden by 36.
                        resultCode = 9
                    } else {
                        resultCode = 1
                    }
                    // k changes only on a successful probe, so if every in-app level fails it
                    // keeps whatever value it held before.
                    for (inAppLevel in 20 downTo 3) {
                        responseCode = if (bundle == null) {
                            connection.c.g.zzq(inAppLevel, packageName, "inapp")
                        } else {
                            connection.c.g.zzc(inAppLevel, packageName, "inapp", bundle)
                        }
                        if (responseCode == 0) {
                            connection.c.k = inAppLevel
                            zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: $inAppLevel")
                            break
                        }
                    }
                    val settings = connection.c
                    // Each flag is a threshold on k. Example: k = 17 sets t, s, r, q, p, o, n, m
                    // and l, and leaves u, v and w false.
                    val level = settings.k
                    settings.w = level >= 20
                    settings.v = level >= 19
                    settings.u = level >= 18
                    settings.t = level >= 17
                    settings.s = level >= 16
                    settings.r = level >= 15
                    settings.q = level >= 14
                    settings.p = level >= 12
                    settings.o = level >= 10
                    settings.n = level >= 9
                    settings.m = level >= 8
                    settings.l = level >= 6
                    if (level < 3) {
                        zzb.zzj(
                            "BillingClient",
                            "In-app billing API version 3 is not supported on this device."
                        )
                        resultCode = 36
                    }
                    // responseCode now holds the last in-app probe result, so the connected state
                    // 2 requires a supported in-app level; otherwise g is dropped so a later
                    // attempt must reconnect.
                    if (responseCode == 0) {
                        connection.c.a = 2
                    } else {
                        connection.c.a = 0
                        connection.c.g = null
                    }
                } catch (e: Exception) {
                    zzb.zzk(
                        "BillingClient",
                        "Exception while checking if billing is supported; try to reconnect",
                        e
                    )
                    connection.c.a = 0
                    connection.c.g = null
                    // Any exception during probing resets the connection state and reports code
                    // 42.
                    resultCode = 42
                }
                // On success the caller gets m0_2.k; on failure resultCode only reaches the log,
                // and the caller always receives m0_2.a.
                if (responseCode == 0) {
                    connection.c.f.x(com.bumptech.glide.e_2.Z(6))
                    connection.a(m0_2.k)
                } else {
                    val logger = connection.c.f
                    val result = m0_2.a
                    logger.w(com.bumptech.glide.e_2.Y(resultCode, 6, result))
                    connection.a(result)
                }
                // The task returns null because the outcome is delivered through connection.a.
                null
            }

            // Codes 1 and 2 share a(), which picks its own branch from a_4.
            1 -> {
                a()
                null
            }

            2 -> {
                a()
                null
            }

            3 -> {
                // Low-quality JPEG snapshot of the root view, Base64-encoded
                val rootView = (b as WeakReference<*>).get() as View?
                val encoded: String
                // Skips drawing when the view has been collected or has no size, since a bitmap
                // cannot be created with zero width or height; the result is then an empty string.
                if (rootView != null && rootView.width != 0 && rootView.height != 0) {
                    val bitmap = Bitmap.createBitmap(
                        rootView.width,
                        rootView.height,
                        Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(bitmap)
                    rootView.draw(canvas)
                    val baos = ByteArrayOutputStream()
                    // A quality of 10 on the 0 to 100 scale keeps the encoded snapshot small at
                    // the cost of detail.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos)
                    // NO_WRAP keeps the Base64 text on a single line.
                    encoded = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                } else {
                    encoded = ""
                }
                encoded
            }

            4 -> {
                val adsSource = b as zzs
                val signals = zzash.zzt(adsSource.a_4.zza, adsSource.d, false)
                // The zzasi built from these signals becomes the task's result.
                zzasi(signals)
            }

            // Returns whatever zze() yields as the task's result.
            5 -> (b as FirebaseAnalytics).a_4.zze()

            else -> {
                // Any code other than 0 to 5 lands here.
                val dao = b as ChatDatabaseImpl
                val statement = (dao.clearStatement as SharedSQLiteStatement).acquire()
                (dao.roomDatabase as RoomDatabase).beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    (dao.roomDatabase as RoomDatabase).setTransactionSuccessful()
                    // Returns Unit rather than null.
                    Unit
                } finally {
                    (dao.roomDatabase as RoomDatabase).endTransaction()
                    (dao.clearStatement as SharedSQLiteStatement).release(statement)
                }
            }
        }
    }

    /**
     * Called from call() for codes 1 and 2 only; code 1 trims the cache and any other code runs
     * the session branch.
     */
    @Throws(IOException::class)
    fun a() {
        when (a_4) {
            1 -> {
                // Trims the disk cache and rebuilds its journal when needed
                val cache = b as DiskLruCache
                // A null journalWriter means the cache is closed, so nothing is trimmed.
                synchronized(cache) {
                    if (cache.journalWriter != null) {
                        cache.trimToSize()
                        if (cache.journalRebuildRequired()) {
                            cache.rebuildJournal()
                            // The counter is reset so rebuild checks start counting from the fresh
                            // journal.
                            cache.redundantOpCount = 0
                        }
                    }
                }
            }

            else -> {
                // Restores the cached Facebook session and runs the SDK start-up work
                val tokenManager = com.facebook.i_2.g.f()
                val preferences = tokenManager.e.a
                val accessToken: AccessToken?
                if (preferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    val tokenJson = preferences.getString(
                        "com.facebook.AccessTokenManager.CachedAccessToken",
                        null
                    )
                    if (tokenJson != null) {
                        accessToken = try {
                            AccessToken.createFromJSONObject(JSONObject(tokenJson))
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        accessToken = null
                    }
                } else {
                    accessToken = null
                }
                if (accessToken != null) {
                    tokenManager.c(accessToken, false)
                }
                val profileManager = com.facebook.h0_2.e.o()
                val profileJson = profileManager.c.a.getString(
                    "com.facebook.ProfileManager.CachedProfile",
                    null
                )
                val profile: Profile?
                if (profileJson != null) {
                    profile = try {
                        Profile(JSONObject(profileJson))
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    profile = null
                }
                if (profile != null) {
                    profileManager.a(profile, false)
                }
                // A profile is fetched only when the current token is active and no profile is
                // held. Activity is checked again, so a token that lapsed in between clears the
                // profile instead.
                if (AccessToken.isCurrentAccessTokenActive()) {
                    val profileManagers = com.facebook.h0_2.e
                    if (profileManagers.o().a == null) {
                        val currentToken = AccessToken.getCurrentAccessToken()
                        if (currentToken != null) {
                            if (!AccessToken.isCurrentAccessTokenActive()) {
                                profileManagers.o().a(null, true)
                            } else {
                                com.facebook.internal.r0_2.y(GraphMeCallback(), currentToken.token)
                            }
                        }
                    }
                }

                androidx.fragment.app.j_2.r(b)
                val context = com.facebook.t_2.b()
                val applicationId = com.facebook.t_2.c

                // The logger and background work run only when m0_2.c() is true; a missing
                // executor throws IllegalStateException out of call().
                if (com.facebook.m0_2.c()) {
                    val logger = com.facebook.appevents.l_2(context, applicationId)
                    val backgroundExecutor =
                        com.facebook.appevents.l_2.b()
                            ?: throw IllegalStateException("Required value was null.")
                    backgroundExecutor.execute(s0_2(14, context, logger))
                }

                // Once a crash is recorded for m0_2, later runs skip this block. A missing package
                // is ignored, while any other error is recorded.
                if (!CrashShieldTracker.isTracked(com.facebook.m0_2::class.java)) {
                    try {
                        val ctx = com.facebook.t_2.b()
                        val ai = ctx.packageManager.getApplicationInfo(
                            ctx.packageName,
                            PackageManager.GET_META_DATA
                        )
                        // Runs only when the manifest meta-data sets the auto app link flag to
                        // true; missing meta-data counts as false.
                        if (ai.metaData != null && ai.metaData.getBoolean(
                                "com.facebook.sdk.AutoAppLinkEnabled",
                                false
                            )
                        ) {
                            val logger = com.facebook.appevents.l_2(ctx, null)
                            val eventParameters = Bundle()
                            // When r0_2.I() is false, the warning is both logged and attached to
                            // the event, which is still sent.
                            if (!com.facebook.internal.r0_2.I()) {
                                eventParameters.putString(
                                    "SchemeWarning",
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                                Log.w(
                                    com.facebook.m0_2.a_4,
                                    "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                                )
                            }
                            if (com.facebook.m0_2.c()) {
                                logger.d(eventParameters, "fb_auto_applink")
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    } catch (e: Throwable) {
                        CrashShieldTracker.trackCrash(com.facebook.m0_2::class.java, e)
                    }
                }
                val appContext = com.facebook.t_2.b().applicationContext
                val logger = com.facebook.appevents.l_2(appContext, null)
                // The flush runs under the same guard, keyed by this logger instance, so a failure
                // is recorded rather than thrown.
                if (!CrashShieldTracker.isTracked(logger)) {
                    try {
                        com.facebook.appevents.g_2.d(FlushReason.EXPLICIT)
                    } catch (e: Throwable) {
                        CrashShieldTracker.trackCrash(logger, e)
                    }
                }
            }
        }
    }
}
