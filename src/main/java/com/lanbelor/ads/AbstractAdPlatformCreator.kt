/*
 * Runs a platform SDK's one-time initialization behind a queue of waiting callbacks. Each
 * initialize call queues its index and listener, and only a call made before any attempt or after
 * a failure starts startInit in the subclass. The subclass must later call notifyInitSuccess or
 * notifyInitFailure, which set the status and drain the queue. Calls made while INITIALIZING just
 * wait in the queue, and calls made after success are answered at once.
 */
package com.lanbelor.ads

import ads.config.AdConfig
import ads.manager.AdRequestManager as BaseAdManager
import android.content.Context
import android.os.Bundle
import com.lanbelor.ads.utils.InitTracker
import controller.AdController
import creator.IAdPlatformCreator
import initialization.InitCallback
import app.init.InitError
import java.util.concurrent.CopyOnWriteArrayList
import ads.manager.AdRequestManager as AdManager

abstract class AbstractAdPlatformCreator : IAdPlatformCreator {
    /**
     * 初始化状态
     */
    private var status = InitializationStatus.NOT_INITIALIZED

    /**
     * 待初始化回调队列
     */
    private val pendingInits: CopyOnWriteArrayList<PendingInit> = CopyOnWriteArrayList()

    /**
     * 额外参数
     */
    private var extras: Bundle? = null

    @Synchronized
    final override fun initialize(
        context: Context,
        index: Int,
        listener: InitCallback?
    ) {
        // The entry is queued before the status check so that the success branch below also drains
        // and answers this caller.
        val pendingInit = PendingInit(index, listener)
        (listener as? InitTracker.Listener)?.onInitStart()
        pendingInits.add(pendingInit)
        when (status) {
            InitializationStatus.NOT_INITIALIZED,
            InitializationStatus.INITIALIZED_FAILURE -> {
                // Status is set before startInit so that, if startInit reports its result
                // synchronously, the final status is not overwritten back to INITIALIZING.
                status = InitializationStatus.INITIALIZING

                //开始平台初始化
                startInit(context)
            }
            InitializationStatus.INITIALIZED_SUCCESS -> {
                notifyInitSuccess()
            }
            else -> {
            }
        }
    }

    fun notifyInitFailure(initError: InitError) {
        status = InitializationStatus.INITIALIZED_FAILURE

        // Each entry is removed before its listener runs. A listener that calls initialize again
        // then cannot make the same entry be notified a second time.
        for (pendingInit in pendingInits.toMutableList()) {
            pendingInits.remove(pendingInit)
            pendingInit.listener?.onInitFailure(
                pendingInit.index,
                initError
            )
        }
    }

    fun notifyInitSuccess() {
        status = InitializationStatus.INITIALIZED_SUCCESS

        for (pendingInit in pendingInits.toMutableList()) {
            pendingInits.remove(pendingInit)
            pendingInit.listener?.onInitSuccess(pendingInit.index)
        }
    }

    override fun getAdapterVersion(): Int {
        return getVersionCode()
    }

    final override fun createAdapter(
        adManager: AdManager,
        config: AdConfig?
    ): AdController {
        // AdManager and BaseAdManager both alias AdRequestManager, so this cast only restates the
        // type.
        return newAdapter(adManager as BaseAdManager, config)
    }

    abstract fun startInit(context: Context)

    /**
     * 创建平台adapter
     */
    abstract fun newAdapter(
        adManager: BaseAdManager,
        config: AdConfig?
    ): AdController

    @Synchronized
    final override fun getExtras(): Bundle? {
        // The Bundle is created lazily on first call, and @Synchronized makes concurrent first
        // calls share one instance.
        if (extras == null) {
            extras = Bundle()
        }
        return extras
    }

    enum class InitializationStatus(
        val code: Int
    ) {
        NOT_INITIALIZED(0),

        INITIALIZING(1),

        INITIALIZED_SUCCESS(2), INITIALIZED_FAILURE(3);
    }

    class PendingInit(
        val index: Int,
        val listener: InitCallback?
    )
}
