package com.google.common.reflect

import ad.listener.AdActionTask
import ad.listener.BaseAdLoader
import ad.listener.CachingAdLoader
import ad.listener.ParallelAdLoader
import ads.chain.AdListenerRouter
import ads.manager.AdRequestManager
import android.view.View
import androidx.room.RoomDatabase
import app.ads.error.AdError2
import app.flow.callback.AdInteractionListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.lanbelor.ads.data.ControllerData
import controller.AdController2
import dao.LimitPlatformDao
import event.AdEvent
import java.util.ArrayList

/**
 * Multi-role holder; the constructor picks the role and how [b], [c] and [d_3] are read:
 * - `l0_2()`: one value of a description list: [b] name, [c] value, [d_3] the next entry.
 * - `l0_2(7)`: builder of one scheduler retry config: [c] first delay ms, [b] longest delay ms,
 *   [d_3] the flags; [e] builds it.
 * - `l0_2(15)`: builder of a native library's build id: [c] library name, [b] arch, [d_3] build
 *   id; [f] builds it.
 * - `l0_2(db)`: the ads database's limit-platform DAO.
 * - `l0_2(binder, controller)`: native ad of a controller: [c] the view binder, [b] the
 *   controller, [d_3] the view holder once bound; [t] hooks a view up for clicks.
 * - `l0_2(request, loadListener, interactionListener, controllerData, controllers)`: the loader of
 *   a waterfall: [b] the racing loader, [c] the candidates, [listener] the router that hands
 *   events to the loader; the loader's results go to the waterfall's load listener.
 */
class l0_2 : LimitPlatformDao, adlistener.AdEventTarget
{
    @JvmField
    val kind: Int

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d_3: Any? = null

    /** Loader role: the router that forwards a controller's events to [b]. */
    @JvmField
    var listener: Any? = null

    /** DAO role: the database it reads. */
    @JvmField
    var database: RoomDatabase? = null

    /** Loader role: the waterfall's load listener. */
    @JvmField
    var loadListener: listeners.AdEventTarget? = null

    constructor()
    {
        kind = 0
    }

    constructor(kind: Int)
    {
        this.kind = kind
    }

    constructor(database: RoomDatabase)
    {
        kind = 1
        this.database = database
    }

    constructor(binder: Any?, controller: Any?)
    {
        kind = 2
        c = binder
        b = controller
    }

    /**
     * The racing loader is picked by the load method the waterfall set: 3 (splash, banner and
     * interstitial, the types ParallelAdLoader handles) races in parallel, any other caches.
     */
    constructor(
        request: AdRequestManager,
        loadListener: listeners.AdEventTarget,
        interactionListener: AdInteractionListener,
        controllerData: ControllerData,
        controllers: List<AdController2>
    )
    {
        kind = 3
        this.loadListener = loadListener
        c = controllers
        b = if (controllerData.loadMethod == 3)
            ParallelAdLoader(request, this, interactionListener, controllerData, controllers)
        else
            CachingAdLoader(request, this, interactionListener, controllers)
        listener = AdListenerRouter(this)
    }

    /** Builds the scheduler retry config (role 7); throws when a property was not set. */
    fun e(): SchedulerConfig.ConfigValue
    {
        val missing = StringBuilder()
        if (c == null) missing.append(" delta")
        if (b == null) missing.append(" maxAllowedDelay")
        if (d_3 == null) missing.append(" flags")
        if (missing.isNotEmpty())
        {
            throw IllegalStateException("Missing required properties:$missing")
        }
        @Suppress("UNCHECKED_CAST")
        return SchedulerConfig.ConfigValue(c as Long, b as Long, d_3 as Set<SchedulerConfig.Flag>)
    }

    /** Builds the library's build id (role 15); throws when a property was not set. */
    fun f(): BuildIdMapping
    {
        val missing = StringBuilder()
        if (b == null) missing.append(" arch")
        if (c == null) missing.append(" libraryName")
        if (d_3 == null) missing.append(" buildId")
        if (missing.isNotEmpty())
        {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return BuildIdMapping(c as String, b as String, d_3 as String)
    }

    /** Native ad role: clicks on [view] are reported for [ad] to the controller's listener. */
    fun t(view: View?, clickViews: ArrayList<*>?, ad: Any?)
    {
        if (view != null)
        {
            viewtracker.AdViewHolder(view.context, 9).attach(view, AdActionTask(5, this, ad))
        }
    }

    /** Loader role: a step started loading (the load listener's onAdLoaded is a step's start). */
    override fun onCacheReady(ad: AdEvent)
    {
        loadListener?.onAdLoaded(ad)
    }

    /** Loader role: the loader's best ad is ready (the load listener's onAdShown). */
    override fun onAdReady(ad: AdEvent)
    {
        loadListener?.onAdShown(ad)
    }

    /** Loader role: a candidate or the whole request failed. */
    override fun onResponse(ad: AdEvent, error: AdError2)
    {
        loadListener?.onAdFailedToLoad(ad, error)
    }

    /** Build id of one native library for one arch. */
    data class BuildIdMapping(val libraryName: String, val arch: String, val buildId: String)
}
