/*
 * Bundles many small callbacks into one Function1 class whose constructor id picks what invoke
 * does. invoke casts its single argument to the type that id expects and either handles it inline
 * or forwards it to a helper. Those helpers read id again to choose between the variants they
 * serve, so an id and its branch in a helper must be changed together. Several branches write to
 * preference stores through ExecutorUtils.edit or push user properties to EventTracker, comparing
 * with its cached values first so unchanged values are not sent again.
 */
package app.settings

import app.roles.RoleOffsetEditor
import app.prefs.ModelPrefs as RoleOffsetPrefs
import analytics.EventTracker
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.ads.gate.AdLogger
import app.ads.gate.VipManager
import app.config.RemoteConfigManager2
import app.crop.work.PrefBarAction
import app.prefs.CountdownPrefs
import app.prefs.MessagePrefs
import app.prefs.PromotePrefs
import app.prefs.PrefTimeUpdater
import app.prefs.UserPrefs
import app.ui.UiUtils
import app.voice.AppScopes
import com.drake.brv.DefaultDecoration
import com.google.android.gms.common.util.ProcessUtils
import com.tencent.mmkv.MMKV
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.DefaultConstraint
import app.coroutine.core.AppDispatchers
import id.zelory.compressor.constraint.format
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.text.toIntOrNull
import kotlin.text.toLongOrNull
import lifecycle.ActivityTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder as RemoteConfigSettingsBuilder
import launcher.CoroutineLauncher
import util.ExecutorUtils
import mivatia.ai.arch.billing.Scene
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.vip.VipShopActivity
import mivatia.ai.R

/**
 * 多用途函数对象，由 [id] 决定具体行为
 * */
class SettingsLambda(val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val identity = SettingsLambda(5)

        @JvmField
        val tagNameMapper = SettingsLambda(18)

        @JvmField
        val tagNameSelector = SettingsLambda(19)

        @JvmField
        val joinTagNames = SettingsLambda(4)

        @JvmField
        val compressResultAction = SettingsLambda(1)

        @JvmField
        val inspirationCountDecrement = SettingsLambda(13)

        @JvmField
        val discountStatusUpdater = SettingsLambda(11)

        @JvmField
        val statusBarConfig = SettingsLambda(12)

        @JvmField
        val statusBarConfigAlt = SettingsLambda(14)

        @JvmField
        val statusBarDark = SettingsLambda(17)

        @JvmField
        val statusBarTranslucent = SettingsLambda(20)

        @JvmField
        val statusBarLight = SettingsLambda(24)

        @JvmField
        val navigationBarConfig = SettingsLambda(25)

        @JvmField
        val vipStatusHandler = SettingsLambda(7)

        @JvmField
        val promptProUpgrade = SettingsLambda(8)

        @JvmField
        val reviewPrompt = SettingsLambda(9)

        @JvmField
        val remoteConfigSettings = SettingsLambda(10)

        @JvmField
        val saveLongSetting = SettingsLambda(26)

        @JvmField
        val saveLongValue = SettingsLambda(27)

        @JvmField
        val saveIntSetting = SettingsLambda(28)

        @JvmField
        val saveIntValue = SettingsLambda(29)

        @JvmField
        val glideCacheSetup = SettingsLambda(21)

        @JvmField
        val dividerDecoration = SettingsLambda(22)

        @JvmField
        val clearHistoryEdit = SettingsLambda(23)

        @JvmField
        val chatProAlertClick = SettingsLambda(15)

        @JvmField
        val storeLinkClick = SettingsLambda(16)

        @JvmField
        val sessionsCorruptionHandler = SettingsLambda(2)

        @JvmField
        val settingsCorruptionHandler = SettingsLambda(3)
    }

    /**
     * Any id outside 0–29 falls to the else branch, and saveValue then treats it like id 29. Each
     * cast throws when the argument is null or of another type, except for ids 5, 6, 8 and 9.
     * Branches that end in Unit return Unit, not null.
     */
    override fun invoke(p1: Any?): Any? {
        return when(id){
            0->compressOptions(p1 as Compression)
            1-> compressOptions(p1 as Compression)
            2-> createPreferencesOnCorruption(p1 as CorruptionException)
            3-> createPreferencesOnCorruption(p1 as CorruptionException)
            // Joins each element's string form with a bare comma, so a list of a and b gives
            // "a,b".
            4-> (p1 as List<*>).joinToString(",")
            5->p1
            6->null
            // For a VIP user, applies two PrefBarAction edits to the message store and clears any
            // pending countdown. The pro_status property is synced for VIP and non-VIP users
            // alike.
            7-> {
                val free = p1 as VipData
                if (free.isVip) {
                    ExecutorUtils.edit(MessagePrefs.store, PrefBarAction(3, 4))
                    ExecutorUtils.edit(MessagePrefs.store, PrefBarAction(3, 3))
                    // Writes the reset only when a finish time is stored, so repeated VIP updates
                    // skip a needless edit.
                    if (CountdownPrefs.getFinishTime() != 0L) {
                        ExecutorUtils.edit(CountdownPrefs.store, PrefTimeUpdater(0L, 2))
                    }
                }
                val isVip = free.isVip
                // Sends pro_status only when it differs from the cached flag, so two VIP updates
                // in a row send it once.
                if (EventTracker.enabledCache != isVip) {
                    EventTracker.enabledCache = isVip
                    EventTracker.updateUserProperties("pro_status", if (isVip) "TRUE" else "FALSE")
                }
                Unit
            }
            8-> handleLevel(p1 as Int?)
            9-> handleLevel(p1 as Int?)
            // Sets a 600 second (10 minute) fetch timeout and a minimum fetch interval of 14400
            // seconds (4 hours).
            10-> {
                (p1 as RemoteConfigSettingsBuilder).apply {
                    setFetchTimeoutInSeconds(600L)
                    setMinimumFetchIntervalInSeconds(14400L)
                }
                Unit
            }
            11-> {
                val expireTime = p1 as Long
                // True only while the expiry lies in the future: an expireTime 1000 ms after now
                // gives TRUE, and one equal to now gives FALSE.
                val flag = expireTime - System.currentTimeMillis() > 0
                if (flag != EventTracker.flagCache) {
                    EventTracker.flagCache = flag
                    // Uppercasing with Locale.US keeps the value exactly "TRUE" or "FALSE",
                    // whatever the device locale.
                    EventTracker.updateUserProperties(
                        "discount_status",
                        flag.toString().uppercase(Locale.US)
                    )
                }
                Unit
            }
            12 -> configureBars(p1 as BarConfig)
            13-> {
                val store = MessagePrefs.store
                // A missing inspirationCount counts as 3, so the first decrement stores 2. The
                // read and the write are separate steps.
                val count = store.getInt("inspirationCount", 3) - 1
                ExecutorUtils.edit(store, PrefBarAction(count, 3))
                Unit
            }

            14 -> configureBars(p1 as BarConfig)
            15 -> onClick(p1 as View)
            16 -> onClick(p1 as View)
            17 -> configureBars(p1 as BarConfig)
            18 -> getTagName(p1 as TagData)
            19 -> getTagName(p1 as TagData)
            20 -> configureBars(p1 as BarConfig)
            21 -> {
                (p1 as Number).toInt()
                if (UiUtils.isRtlLayout()) {
                    com.bumptech.glide.e_2.s(11)
                    com.bumptech.glide.e_2.s(12)
                } else {
                    com.bumptech.glide.e_2.s(11)
                    com.bumptech.glide.e_2.s(12)
                }
                Unit
            }
            // Resolves the white_10 color against decoration.a, wraps it in a ColorDrawable and
            // clears two boolean fields. It writes the same computed value into both d and e.
            22 -> {
                val decoration = p1 as DefaultDecoration
                val color = ContextCompat.getColor(decoration.a, R.color.white_10)
                decoration.h = ColorDrawable(color)
                val margin = com.bumptech.glide.e_2.s(20)
                decoration.f = false
                decoration.g = false
                decoration.d = margin
                decoration.e = margin
                Unit
            }
            // Removes only the history_list key from the given MMKV instance; its other keys stay.
            23 -> {
                (p1 as MMKV).remove("history_list")
                Unit
            }
            24 -> configureBars(p1 as BarConfig)
            25 -> configureBars(p1 as BarConfig)
            26 -> saveValue(p1 as String)
            27 -> saveValue(p1 as String)
            28 -> saveValue(p1 as String)
            29 -> saveValue(p1 as String)
            else->saveValue(p1 as String)
        }
    }
    /**
     * Used by ids 2 and 3. Id 2 picks the sessions description and its log tag; any other id picks
     * the settings ones. It logs the exception and returns an empty Preferences instead of
     * rethrowing.
     */
    fun createPreferencesOnCorruption(e: CorruptionException): Preferences {
        val storeDesc = if (id==2) "sessions" else "settings"
        val tag = if (id==2) "FirebaseSessionsRepo" else "SessionsSettings"
        // API 33 and above asks Process directly. API 28–32 tries Application.getProcessName and
        // then ProcessUtils. Older versions use ProcessUtils only. Each fallback ends in an empty
        // string, so the log line always has a value.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: ""
        } else {
            ProcessUtils.getMyProcessName() ?: ""
        }

        Log.w(tag, "CorruptionException in $storeDesc DataStore in $processName.", e)
        return emptyPreferences()
    }

    fun getTagName(it: TagData): String {
        return it.name
    }

    /**
     * Id 15 logs the pro alert click and opens the VIP shop for the paid model limit scene. Every
     * other id opens the app's store page.
     */
    fun onClick(it: View) {
        if (id==15) {
            EventTracker.trackSingle("model_switch_pro_alert_click", "bottom", "chat_unlimited")
            VipShopActivity.start(Scene.PAID_MODEL_LIMIT)
        } else {
            // Uses whichever activity ActivityTracker still references. When none is held, the ?.
            // chain starts nothing. If no app handles the market scheme, the
            // ActivityNotFoundException branch retries with the web store URI.
            try {
                (ActivityTracker.activityRef?.get() as Activity?)?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=mivatia.ai")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                (ActivityTracker.activityRef?.get() as Activity?)?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=mivatia.ai")
                    )
                )
            }
        }
    }

    /**
     * Every bar id (12, 14, 17, 20, 24, 25) does the same thing: it marks the bar config
     * transparent.
     */
    fun configureBars(it: BarConfig) {
        it.transparent()
    }

    /**
     * Id 0 adds a DefaultConstraint of width 612, height 816, JPEG and quality 80. Id 1 only
     * switches the output format to JPEG and leaves size and quality alone.
     */
    fun compressOptions(it: Compression) {
        if (id==0) {
            it.constraint(DefaultConstraint(612, 816, Bitmap.CompressFormat.JPEG, 80))
        } else {
            it.format(Bitmap.CompressFormat.JPEG)
        }
    }

    /**
     * Id 8 may start the AdLogger coroutine, while id 9 may trigger a remote config fetch.
     */
    fun handleLevel(level: Int?) {
        if (id==8) {
            // A null level passes this check, and only exactly 0 returns early.
            if (level == 0) return
            val value = VipManager.levelState.value
            // Launches only when levelState holds 2 and UserPrefs reports a bound VIP; otherwise
            // nothing happens.
            if (value == 2 && UserPrefs.hasBoundVip()) {
                CoroutineLauncher.launch(AppScopes.scope, AppDispatchers.background, null, AdLogger(null), 2)
            }
        } else {
            // Returns without fetching when level is -1 or a fetch is already in progress.
            if (level == -1 || RemoteConfigManager2.isFetching || System.currentTimeMillis() - 0 <= TimeUnit.SECONDS.toMillis(
                    600L
                )
            ) return
            RemoteConfigManager2.fetch()
        }
    }

    /**
     * Parses the text, writes it to the store chosen by id and shows a toast. Text that does not
     * parse, such as "abc" or "1.5", returns quietly with no write and no toast.
     */
    fun saveValue(it: String) {
        when(id) {
            26->{
                // "120" parses to 120, which is written to CountdownPrefs through PrefTimeUpdater.
                val seconds = it.toLongOrNull() ?: return
                ExecutorUtils.edit(CountdownPrefs.store, PrefTimeUpdater(seconds, 2))
                UiUtils.showToastMessage("save success")
            }
            27->{
                val seconds = it.toLongOrNull() ?: return
                ExecutorUtils.edit(PromotePrefs.store, PrefTimeUpdater(seconds, 3))
                UiUtils.showToastMessage("save success")
            }
            28->{
                // This local id shadows the class's id, so inside this branch id means the parsed
                // number, not the lambda's id.
                val id = it.toIntOrNull() ?: return
                ExecutorUtils.edit(PromotePrefs.store, PrefBarAction(id, 6))
                UiUtils.showToastMessage("save success")
            }
            else->{
                val id = it.toIntOrNull() ?: return
                ExecutorUtils.edit(RoleOffsetPrefs.store, RoleOffsetEditor(1, id, 1))
                UiUtils.showToastMessage("save success")
            }
        }
    }
}
