/*
 * Sends the user to a screen that grants permission to draw over other apps, and checks whether
 * that permission is held. launchByRom chooses a vendor activity from RomDetector's flag, romType
 * and version fields. It falls back to startManageOverlayPermission when no special handling
 * applies. canDrawOverlays asks AppOpsManager by op name, and on denial or error retries through a
 * reflective int-based checkOp whose Method is cached in checkOpMethod.
 */
package permission

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.provider.Settings
import lambdas.FeatureBlock
import util.MiuiPermissionPage
import app.bootstrap.RomDetector as RomInfo
import app.bootstrap.RomDetector as Roms
import java.lang.reflect.Method

class FloatWindowPermission :
    PermissionFeature("floatWindow", PermissionChecker.ALERT_WINDOW_REQUEST, 24) {
    /**
     * Cached reflective handle. It is volatile so the double-checked lookup in canDrawOverlays
     * publishes it across threads, and it stays null after a failed lookup.
     */
    @Volatile
    var checkOpMethod: Method? = null

    init {
        FeatureBlock(this, 2)
        register(RetryCallback(this))
    }

    /**
     * Each branch launches through the starter with the given requestCode or throws
     * UnsupportedOperationException. An unmatched romType and a false needsSpecialHandling both
     * end in startManageOverlayPermission.
     */
    fun launchByRom(starter: PermissionStarter, requestCode: Int) {
        val knownRoms = Roms.needsSpecialHandling
        val romType = RomInfo.romType
        if (knownRoms) {
            when (romType) {
                1 -> {
                    // targetPackage() must be non-null here, or the !! throws.
                    val targetPackage = starter.targetPackage()!!
                    val intent3 = Intent("com.meizu.safe.security.SHOW_APPSEC")
                    intent3.putExtra("packageName", targetPackage)
                    starter.startForResult(intent3, requestCode)
                }

                2 -> {
                    val intent = Intent()
                    // This is an exact string match: only "3.1" opens the add-view monitor screen,
                    // and any other value opens the notification management screen.
                    if (RomInfo.emuiVersion == "3.1") {
                        intent.component = ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"
                        )
                    } else {
                        intent.component = ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.notificationmanager.ui.NotificationManagmentActivity"
                        )
                    }
                    starter.startForResult(intent, requestCode)
                }

                3 -> {
                    val intent2 = Intent()
                    intent2.component = ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"
                    )
                    starter.startForResult(intent2, requestCode)
                }

                4 -> {
                    val overlayIntent = Intent()
                    overlayIntent.setClassName(
                        "com.android.settings",
                        "com.android.settings.Settings\$OverlaySettingsActivity"
                    )
                    val context = starter.context!!
                    // Checks that the settings overlay activity resolves before launching it. If
                    // it does not, the same Intent is retargeted to the fallback app.
                    if (context.packageManager.queryIntentActivities(overlayIntent, 65536).size > 0) {
                        starter.startForResult(overlayIntent, requestCode)
                    } else {
                        // Fall back to the security app's entry screen
                        overlayIntent.setClassName(
                            "com.qihoo360.mobilesafe",
                            "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"
                        )
                        // If neither candidate resolves, the caller gets an exception instead of a
                        // launch.
                        if (context.packageManager.queryIntentActivities(overlayIntent, 65536).size <= 0) {
                            throw UnsupportedOperationException("not find match intent")
                        }
                        starter.startForResult(overlayIntent, requestCode)
                    }
                }

                5 -> {
                    val version = RomInfo.miuiVersion
                    val context = starter.context!!
                    // For example, version 5 opens app details for the context's package, 6 or 7
                    // open MiuiPermissionPage, and 9 tries MiuiPermissionPage and then the editor
                    // action. Version 4 or lower throws.
                    when (version) {
                        5 -> {
                            val intent4 = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            intent4.data = Uri.fromParts("package", context.packageName, null as String?)
                            starter.startForResult(intent4, requestCode)
                        }

                        6, 7 -> {
                            MiuiPermissionPage.open(starter, requestCode)
                        }

                        else -> {
                            if (version < 8) {
                                throw UnsupportedOperationException()
                            } else {
                                // Any Throwable from the page opener falls back to the editor
                                // action, and setPackage limits it to the security center package.
                                try {
                                    MiuiPermissionPage.open(starter, requestCode)
                                    return
                                } catch (e: Throwable) {
                                    val intent5 = Intent("miui.intent.action.APP_PERM_EDITOR")
                                    intent5.setPackage("com.miui.securitycenter")
                                    intent5.putExtra("extra_pkgname", context.packageName)
                                    starter.startForResult(intent5, requestCode)
                                }
                            }
                        }
                    }
                }

                else -> {
                    startManageOverlayPermission(starter, requestCode)
                }
            }
        } else {
            startManageOverlayPermission(starter, requestCode)
        }
    }

    /**
     * Returns true only when one of the two checks yields 0 for the calling UID and this context's
     * package. It returns false when the reflective method cannot be found.
     */
    fun canDrawOverlays(context: Context): Boolean {
        var allowed = false
        try {
            val checkOp = (context.getSystemService("appops") as AppOpsManager).checkOp(
                "android:system_alert_window",
                Binder.getCallingUid(),
                context.packageName
            )
            // A nonzero result is turned into an exception so the catch re-asks through the
            // int-based method. Errors from getSystemService or checkOp land there too.
            if (checkOp != 0) {
                throw UnsupportedOperationException()
            } else {
                return checkOp == 0
            }
        } catch (ignored: Throwable) {
            // Fall back to the hidden int-based checkOp via reflection
            if (checkOpMethod == null) {
                // The lock lets only one thread run getDeclaredMethod, and the inner null check
                // skips the lookup for threads that waited. On NoSuchMethodException the field
                // stays null and the next call looks again.
                synchronized(this) {
                    if (checkOpMethod == null) {
                        try {
                            checkOpMethod = AppOpsManager::class.java.getDeclaredMethod(
                                "checkOp",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                String::class.java
                            )
                        } catch (e: NoSuchMethodException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            if (checkOpMethod != null) {
                val systemService = context.getSystemService("appops") as AppOpsManager
                val checkOpMethod2 = checkOpMethod!!
                // An exception thrown by invoke is not caught here and reaches the caller.
                val invoke = checkOpMethod2.invoke(
                    systemService,
                    24,
                    Binder.getCallingUid(),
                    context.packageName
                ) as Int
                if (invoke != 0) {
                    return allowed
                }
                allowed = true
            }
            return allowed
        }
    }

    fun startManageOverlayPermission(
        requester: PermissionStarter,
        requestCode: Int
    ) {
        val packageName: String = requester.targetPackage()!!
        // The field is static, hence the null receiver. A missing field throws
        // NoSuchFieldException to the caller, and the data URI becomes, for example,
        // package:com.example.app.
        val field = Settings::class.java.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
        val intent = Intent(field[null].toString())
        intent.data = Uri.parse("package:$packageName")
        requester.startForResult(intent, requestCode)
    }
}
