/*
 * Base class for one ad platform adapter. Subclasses supply the id, SDK name, priority,
 * initialization and ad creation. This class holds the shared init status, an extras Bundle
 * created on first use, and a queue of listeners waiting for the init result. The two notify
 * methods set the status and then drain that queue. Each queued listener is removed before it is
 * called back, so it hears the result once.
 */
package app.ads.platform

import android.content.Context
import android.os.Bundle

import com.lanbelor.ads.AbstractAdPlatformCreator.InitializationStatus

import java.util.concurrent.CopyOnWriteArrayList

import app.init.InitError
import ads.manager.AdRequestManager
import ads.config.AdConfig
import controller.AdController2
import app.ads.platform.SlotConfig as PendingInitListener

abstract class AbstractAdPlatform {

    @JvmField
    var initStatus = InitializationStatus.NOT_INITIALIZED
    @JvmField
    var extras: Bundle? = null
    @JvmField
    val listeners: CopyOnWriteArrayList<PendingInitListener> = CopyOnWriteArrayList<PendingInitListener>()

    abstract fun getPlatformId(): Int

    abstract fun getSdkName(): String

    abstract fun getPriority(): Int

    abstract fun initialize(context: Context)

    abstract fun createAd(adManager: AdRequestManager, adConfig: AdConfig): AdController2?

    open fun getAdType(): Int {
            return getPlatformId()
        }

    @Synchronized
    fun getExtras(): Bundle {
        // Creates the Bundle only on first call and stores it, so every caller gets the same
        // instance; the lock keeps two first callers from each making one.
        val i = extras ?: Bundle()
        extras = i
        return i
    }

    fun notifyInitSuccess() {
        initStatus = InitializationStatus.INITIALIZED_SUCCESS

        // The loop walks a snapshot, so listeners added during a callback are not notified now and
        // stay queued.
        val o = listeners.toList()
        val i = o.iterator()

        i.forEach {
            val first = it
            listeners.remove(first)
            first.listener?.onStateChanged(first.index)
        }
    }

    fun notifyInitFailure(initError: InitError) {
        initStatus = InitializationStatus.INITIALIZED_FAILURE

        // Drains the queue the same way as on success, passing each listener its own index and the
        // shared error.
        val o = listeners.toList()
        val i = o.iterator()
        while (i.hasNext()) {
            val first = i.next()
            listeners.remove(first)
            first.listener?.onError(first.index, initError)
        }
    }
}
