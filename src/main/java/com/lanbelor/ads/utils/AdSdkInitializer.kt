/*
 * Starts initialization of every registered ad platform and logs initialization messages only in
 * the main process. initAdPlatforms builds one InitResultCollector sized to the number of
 * platforms and gives each platform a TimedInitCallback that feeds that collector. It registers
 * each callback as a SlotConfig listener under the platform's lock and calls initialize() only
 * when the platform is not yet initialized or last failed. logInitIfMainProcess resolves the
 * current process name once, caching it in j_2.b, and logs only if that name is empty or equals
 * the package name.
 */
package com.lanbelor.ads.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils

import app.ads.platform.AbstractAdPlatform
import app.ads.platform.SlotConfig
import app.init.MultiInitCallback
import com.renrafen.lib.config.GlobalConfig
import com.facebook.internal.j_2
import com.lanbelor.ads.AbstractAdPlatformCreator
import com.lanbelor.ads.AmberAdSdk
import launcher.CoroutineLauncher

import java.io.BufferedReader
import java.io.FileReader

/**
 * @Description：SDK初始化器，负责各广告平台的初始化流程
 */
object AdSdkInitializer {
    
    val mainHandler = Handler(Looper.getMainLooper())
    
    /**
     * 初始化所有已注册的广告平台
     * 
     * 为每个平台创建器登记回调，并按其当前初始化状态启动初始化或直接回调成功
     */
    fun initAdPlatforms(timeout: Int, initCallback: MultiInitCallback?) {
        val sdk = AmberAdSdk.getInstance()
        val adPlatformCreators: Map<Int, AbstractAdPlatform?> = sdk.getAdPlatformCreators()
        // With no registered platforms, the collector is created with a count of 0 and the loop
        // below does nothing.
        val initResultCollector = InitResultCollector(this, timeout, adPlatformCreators.size, initCallback)
        initResultCollector.onSuccess()
        for ((entry, value) in adPlatformCreators.entries) {
            val name: String = CoroutineLauncher.platformName(entry)
            val context: Context = GlobalConfig.getInstance().globalContext
            val timedInitCallback: TimedInitCallback = TimedInitCallback(this, timeout, name, initResultCollector)
            // A null platform in the map throws here, stopping the loop before the remaining
            // platforms.
            value!!.run{
                // Locking the platform makes adding the listener and reading and changing
                // initStatus one step, so two calls of this method cannot both start initialize()
                // for the same platform.
                synchronized(this) {
                    val config = SlotConfig(entry, timedInitCallback)
                    timedInitCallback.onSuccess()
                    this.listeners.add(config)
                    when (this.initStatus) {
                        AbstractAdPlatformCreator.InitializationStatus.NOT_INITIALIZED,
                        AbstractAdPlatformCreator.InitializationStatus.INITIALIZED_FAILURE -> {
                            // Set to INITIALIZING before initialize(), so a later call that enters
                            // this block falls to the empty branch and only adds its listener.
                            this.initStatus = AbstractAdPlatformCreator.InitializationStatus.INITIALIZING
                            this.initialize(context)
                        }
                        AbstractAdPlatformCreator.InitializationStatus.INITIALIZED_SUCCESS -> {
                            // An already initialized platform gets the success notification at
                            // once instead of being initialized again.
                            this.notifyInitSuccess()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    
    /**
     * 仅在主进程（或无法获取进程名）时输出初始化日志
     */
    @JvmStatic
    fun logInitIfMainProcess(
        theClass: AdSdkInitializer,
        callSource: Int,
        message: String?
    ) {
        // Only calls with source 4096 are considered; any other value returns without logging.
        if (callSource == 4096) {
            val mainContext = GlobalConfig.getInstance().globalContext
            // A non-null cached name skips the whole lookup; each fallback below stores its result
            // back into j_2.b.
            var processName: String? = j_2.b
            if (processName == null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    processName = Application.getProcessName()
                    j_2.b = processName
                } else {
                    // Below API 28, the name comes from ActivityThread.currentProcessName through
                    // reflection; any failure leaves result null and moves on to /proc.
                    var result: String? = null
                    try {
                        val declaredMethod =
                                Class.forName("android.app.ActivityThread")
                                        .getDeclaredMethod("currentProcessName")
                        declaredMethod.isAccessible = true
                        result = declaredMethod.invoke(null) as String?
                    } catch (ignored: Throwable) {
                    }
                    j_2.b = result
                    if (!TextUtils.isEmpty(j_2.b)) {
                        processName = j_2.b
                    } else {
                        val myPid = Process.myPid()
                        // A pid of 0 or less skips the remaining fallbacks and leaves processName
                        // null, which the final check treats as the main process.
                        if (myPid > 0) {
                            var processName2: String? = null
                            var bufferedReader: BufferedReader? = null
                            try {
                                bufferedReader =
                                        BufferedReader(
                                            FileReader(
                                                java.lang.StringBuilder(25)
                                                        .append("/proc/")
                                                        .append(myPid)
                                                        .append("/cmdline")
                                                        .toString()
                                            )
                                        )
                                // cmdline holds the name followed by NUL bytes, and trimming every
                                // char up to a space removes that padding; a null readLine throws,
                                // and the catch turns it into a null name.
                                val trim = bufferedReader.readLine().trim { it <= ' ' }
                                try {
                                    bufferedReader.close()
                                } catch (ignored: Throwable) {
                                }
                                processName2 = trim
                            } catch (ignored: Throwable) {
                                processName2 = null
                                try {
                                    bufferedReader?.close()
                                } catch (ignoredClose: Throwable) {
                                }
                            }
                            j_2.b = processName2
                            if (!TextUtils.isEmpty(j_2.b)) {
                                processName = j_2.b
                            } else {
                                // As a last resort, the running processes are scanned for the
                                // entry with this pid; if none matches, processName stays null.
                                // "activity" is the ACTIVITY_SERVICE name.
                                val activityManager =
                                        mainContext.getSystemService("activity") as ActivityManager?
                                try {
                                    val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? =
                                            activityManager?.runningAppProcesses
                                    if (runningAppProcesses != null) {
                                        val it: Iterator<ActivityManager.RunningAppProcessInfo> =
                                                runningAppProcesses.iterator()
                                        while (it.hasNext()) {
                                            val next = it.next()
                                            if (next.pid == myPid) {
                                                processName = next.processName
                                                break
                                            }
                                        }
                                    }
                                } catch (ignored: Throwable) {
                                }
                                j_2.b = processName
                                processName = j_2.b
                            }
                        }
                    }
                }
            }
            // Example: with package "pkg", the message is logged for process "pkg" or an unknown
            // name, but not for "pkg:remote".
            if ((TextUtils.isEmpty(processName) || TextUtils.equals(mainContext.packageName, processName))) {
                AdLog.logInfo("SdkInnerInit::$message")
            }
        }
    }
}
