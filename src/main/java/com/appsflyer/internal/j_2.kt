package com.appsflyer.internal

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/** Package lookups through the API 33+ PackageManager calls that take flag objects. */
object j_2 {

    /**
     * The installed application [packageName]; throws PackageManager.NameNotFoundException when
     * it is not installed. Needs API 33.
     */
    @JvmStatic
    fun h(pm: PackageManager, packageName: String, flags: PackageManager.ApplicationInfoFlags): ApplicationInfo =
        pm.getApplicationInfo(packageName, flags)

    /** The empty flag set (0) for [h]. Needs API 33. */
    @JvmStatic
    fun i(): PackageManager.ApplicationInfoFlags = PackageManager.ApplicationInfoFlags.of(0)
}
