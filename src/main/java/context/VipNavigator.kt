/*
 * Serves as a temporal query and scale provider chosen by kind, and carries static helpers for
 * chat analytics, reward ad preloading, VIP shop navigation and lazily built shared objects.
 * queryFrom dispatches on kind; kind 1 and any kind it does not list go through getLocalTime.
 * trackSentMessages bumps a persisted counter and reports milestone and periodic events, each
 * limited by time since install. getCreateStep and getRepository lock on this navigator while
 * filling static fields held by other classes, so two navigator instances do not exclude each
 * other.
 */
package context

import android.app.Activity
import android.content.Context
import android.content.Intent
import ads.AdCacheProvider
import analytics.CounterStore
import analytics.EventNames
import analytics.EventTracker
import analytics.MilestoneTracker
import config.Config
import launcher.CoroutineLauncher
import lifecycle.ActivityTracker
import org.threeten.bp.LocalTime
import org.threeten.bp.Year
import org.threeten.bp.chrono.Chronology
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.TemporalQueries
import app.crop.work.PrefBarAction as PrefsAction
import appcontext.AppContextProvider
import chat.storage.ConvDao
import app.garlator.PreloadAdLambda
import scale.ScaleProvider
import app.context.DensityInfo
import app.voice.AppScopes as AppScope
import app.sdk.SdkManager
import app.sdk.track.TtsManager
import util.ExecutorUtils
import app.ads.gate.VipManager
import mivatia.ai.arch.billing.Scene
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.getDatabase
import mivatia.ai.ui.role.create.step.CreateCharInfoStepSp as CreateStep
import mivatia.ai.ui.splash.HotSplashActivity
import mivatia.ai.ui.vip.VipShopActivity
import mivatia.ai.ui.vip.VipShopExActivity

class VipNavigator(val kind: Int) : TemporalQuery<Any>, ScaleProvider {

    override fun queryFrom(temporal: TemporalAccessor): Any? {
        // Kinds 1 and 2 only succeed when the temporal can supply the needed fields; kind 4 asks
        // the temporal itself, while kind 3 goes through Chronology.from.
        return when (kind) {
            1 -> getLocalTime(temporal)
            2 -> Year.from(temporal)
            3 -> Chronology.from(temporal)
            4 -> temporal.query(TemporalQueries.chronology())
            else -> getLocalTime(temporal)
        }
    }

    /**
     * With kind 1 this takes the strict LocalTime.from path; any other kind reads NANO_OF_DAY and
     * returns null when it is missing instead of throwing.
     */
    fun getLocalTime(temporal: TemporalAccessor): LocalTime? {
        when (kind) {
            1 -> return LocalTime.from(temporal)
        }

        // For example, a nano-of-day of 3,600,000,000,000 gives 01:00.
        val field = ChronoField.NANO_OF_DAY
        if (temporal.isSupported(field)) {
            return LocalTime.ofNanoOfDay(temporal.getLong(field))
        }
        return null
    }

    /**
     * The scale is inversely proportional to size: a size of 36 gives 2.0 and a size of 144 gives
     * 0.5.
     */
    override fun getScale(densityInfo: DensityInfo): Float {
        return 72.0f / densityInfo.size
    }

    fun createVipShopIntent(context: Context, index: Int, scene: Scene): Intent =
        Intent(context, VipShopExActivity::class.java)
            .putExtra("extra_data", index)
            .putExtra("extra_scene", scene.value)

    // Kinds that are not listed fall back to 6.
    constructor(id: Int, extra: Int) : this(
        when (id) {
            // Every kind kept here falls through to the else branch of queryFrom, so it reads a
            // time by nano-of-day; extra is ignored.
            7, 8, 9, 15, 16, 17, 18, 19, 20 -> id
            else -> 6
        }
    )

    companion object {
        @JvmStatic
        fun logMessageSend(
            role: Int,
            style: Int, from: String,
            type: String
        ) {
            // role and style are sent as strings because the event parameters are all text.
            EventTracker.trackEventChecked(
                "message_send", mapOf(
                    "from" to from,
                    "type" to type,
                    "role" to role.toString(),
                    "style" to style.toString(),
                )
            )
        }


        /**
         * 发送一条消息的时候
         */
        @JvmStatic
        fun trackSentMessages() {
            val prefs = CounterStore.mmkv
            // The new count is written through editPrefs, and the value compared below is read
            // back from the store afterwards.
            val next = prefs.getInt("sent_count", 0) + 1
            ExecutorUtils.editPrefs(prefs, PrefsAction(next, 12))
            val count = prefs.getInt("sent_count", 0)

            // Milestones are only reported within two days after install.
            val installContext = CoroutineLauncher.validActivity(ActivityTracker.activityRef?.get() as Activity?)
                ?: AppContextProvider.getContext()
            // The limit 172800000 ms is two days; the activity is used only when it is valid,
            // otherwise the application context gives the package info.
            if (System.currentTimeMillis() - installContext.packageManager.getPackageInfo(
                    installContext.packageName, 0
                ).firstInstallTime <= 172800000L
            ) {
                // Only exact counts fire, so each milestone is reported once as the counter passes
                // it; 30, 50 and 100 map to 2, 1 and 0.
                when (count) {
                    100 -> MilestoneTracker.track(0)
                    50 -> MilestoneTracker.track(1)
                    30 -> MilestoneTracker.track(2)
                }
            }

            // Periodic events are only reported within seven days after install.
            val weekContext = CoroutineLauncher.validActivity(ActivityTracker.activityRef?.get() as Activity?)
                ?: AppContextProvider.getContext()
            // The limit 604800000 ms is seven days.
            if (System.currentTimeMillis() - weekContext.packageManager.getPackageInfo(
                    weekContext.packageName, 0
                ).firstInstallTime <= 604800000L
            ) {
                // Multiples of 5 win over multiples of 3: a count of 15 reports names[0], 9
                // reports names[1], and 7 reports nothing.
                if (count % 5 == 0) {
                    EventTracker.trackEventChecked(
                        EventNames.names[0],
                        null
                    )
                } else if (count % 3 == 0) {
                    EventTracker.trackEventChecked(
                        EventNames.names[1],
                        null
                    )
                }
            }
        }

        @JvmStatic
        fun logMessageReceived(
            role: Int,
            type: String,
            status: String,
            error: String
        ) {
            EventTracker.trackEventChecked(
                "message_received", mapOf(
                    "from" to "chat",
                    "type" to type,
                    "status" to status,
                    "error" to error,
                    "role" to role.toString(),
                )
            )
        }


        @JvmStatic
        fun preloadRewardAd() {
            // VIP users get no reward ad, so nothing is preloaded for them.
            if (VipManager.isVip()) return

            val manager = AdCacheProvider.getManager()
            CoroutineLauncher.launch(
                AppScope.instance,
                null,
                null,
                PreloadAdLambda(manager, "27366", null),
                3
            )
        }

        @JvmStatic
        fun openVipShop(scene: Scene) {
            // Nothing opens when no activity is tracked or when validActivity rejects it.
            val activity = ActivityTracker.activityRef?.get() as Activity?
            if (activity != null) {
                CoroutineLauncher.validActivity(activity)?.apply {
                    startActivity(VipShopActivity.createVipShopIntent(this, -2, scene))
                }
            }
        }

        @JvmStatic
        fun setSplashShown() {
            HotSplashActivity.skipNavigation = true
        }

        @JvmStatic
        fun getInstance(
            context: Context,
            key: String?,
        ): SdkManager {
            // The first call creates and stores the manager; later calls return the stored one and
            // ignore context and key.
            var sdkManager = SdkManager.instance
            if (sdkManager == null) {
                sdkManager = SdkManager(context, key, Config(), TtsManager())
                SdkManager.instance = sdkManager
            }


            return sdkManager!!

        }
    }

    fun getCreateStep(prefix: String): CreateStep {
        // The unlocked check skips the lock once an instance exists; the second check inside stops
        // two threads from both creating one.
        if (CreateStep.instance == null) synchronized(this) {
            if (CreateStep.instance == null) {
                CreateStep.instance = CreateStep(prefix)
            }
        }

        // A request with a different prefix replaces the shared instance, so earlier callers keep
        // holding the old object.
        synchronized(this) {
            if (CreateStep.instance!!.prefix != prefix) {
                CreateStep.instance = CreateStep(prefix)
            }
        }
        return CreateStep.instance!!
    }

    fun getRepository(): ConvDao {
        // Double-checked creation as above; the database is opened from the application context
        // only when no repository exists yet.
        if (ConvDao.instance == null) synchronized(this) {
            if (ConvDao.instance == null) {
                val database =
                    MivaTiaDatabase.getDatabase(
                        AppContextProvider.getContext()
                    )
                ConvDao.instance = ConvDao(database.convDao())
            }
        }
        return ConvDao.instance!!
    }
}
