/*
 * Holds stateless function values that decide Android permission requests and report whether a
 * special permission is currently granted. RESOLVE_RESULT turns a starter, a permission array and
 * flag bits into a PermissionResult. The other lambdas either match a requested array or inspect
 * one permission, and several query system services such as PowerManager, LocationManager,
 * AppOpsManager and NotificationManagerCompat. Nothing is cached, so they can be called in any
 * order, and bit 4 of the flags makes each flag-reading check answer false.
 */
package permission

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.facebook.internal.r0_2

// Request filters receive the requested permissions; checks receive a single permission and the request flags.
internal object PermissionChecker {

    // Splits the requested permissions by the given flags into a request result, a denied result or the unavailable result.
    val RESOLVE_RESULT: (PermissionStarter, Array<String>, Int) -> PermissionResult = { starter, permissions, flags ->
        val hasFlag4 = (flags and 4) != 0
        if (!hasFlag4 && (flags and 2) == 0) {
            // With neither bit 4 nor bit 2 set, e.g. flags 0 or 1, every permission is passed on
            // to be requested and nothing is filtered or rejected.
            RequestResult(permissions.toList())
        } else {
            val context = starter.context
            // The starter may have no context; in that case, or when r0_2.O(context) is false, no
            // filtering happens and the unavailable result is returned.
            if (context != null && r0_2.O(context)) {
                // Bit 4 takes precedence: flags 6 build the filter with argument 0, flags 2 alone
                // with argument 1.
                val filter = if (hasFlag4) PermissionFilter(context, 0) else PermissionFilter(context, 1)
                // partition keeps array order, so for [a, b] with only a passing the filter the
                // result is RequestResult([a], [b]).
                val (accepted, rejected) = permissions.partition { filter(it) }
                // An empty array, or one where nothing passes, gives DeniedResult with every
                // permission as denied and none as permanently denied.
                if (accepted.isNotEmpty()) RequestResult(accepted, rejected) else DeniedResult(rejected)
            } else {
                UnavailableResult
            }
        }
    }
    /**
     * Ignores all arguments and answers true, as does ALLOW_SILENT; DENY_ALWAYS and
     * DENY_WITHOUT_REQUEST likewise always answer false.
     */
    val ALLOW_WITHOUT_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, _, _ -> true }
    /**
     * Short-circuit: with bit 4 set the answer is false and r0_2.e is not called.
     */
    val PERMISSION_CHECK: (Context, String, Int) -> Boolean = { context, permission, flags ->
        (flags and 4) == 0 && r0_2.e(context, permission)
    }
    /**
     * Matches only a one-element array, so a duplicated entry or an extra permission makes it
     * false.
     */
    val IGNORE_BATTERY_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, permissions, _ ->
        permissions.size == 1 && permissions.contains(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
    }
    /**
     * Ignores the permission and flags and asks PowerManager about this app's own package.
     */
    val IGNORE_BATTERY_CHECK: (Context, String, Int) -> Boolean = { context, _, _ ->
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
    }
    val DENY_ALWAYS: (Context, Array<String>, Int) -> Boolean = { _, _, _ -> false }
    val ALLOW_ALWAYS: (Context, String, Int) -> Boolean = { _, _, _ -> true }
    val DENY_WITHOUT_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, _, _ -> false }
    /**
     * Flags 0 give true without calling r0_2.e, flags 2 defer to r0_2.e, and any value with bit 4,
     * such as 6, gives false.
     */
    val FLAGGED_PERMISSION_CHECK: (Context, String, Int) -> Boolean = { context, permission, flags ->
        (flags and 4) == 0 && ((flags and 2) == 0 || r0_2.e(context, permission))
    }
    val ALLOW_SILENT: (Context, Array<String>, Int) -> Boolean = { _, _, _ -> true }
    // Apps targeting below API 23 count as granted without a runtime check.
    val OVERLAY_REQUEST: (Context, String, Int) -> Boolean = { context, permission, flags ->
        (flags and 4) == 0 &&
            (context.applicationInfo?.let { it.targetSdkVersion < 23 } == true || r0_2.e(context, permission))
    }
    val ALERT_WINDOW_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, permissions, _ ->
        permissions.size == 1 && permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
    }
    val LOCATION_HARDWARE_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, permissions, _ ->
        permissions.size == 1 && permissions.contains(Manifest.permission.LOCATION_HARDWARE)
    }
    /**
     * Before API 26 this answers true without querying LocationManager; from 26 on it is true only
     * while the GPS provider is enabled.
     */
    val GPS_ENABLED_CHECK: (Context, String, Int) -> Boolean = { context, _, _ ->
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    val NOTIFICATION_LISTENER_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, permissions, _ ->
        permissions.size == 1 && permissions.contains(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
    }
    /**
     * Granted when this package appears among the enabled notification listener packages.
     */
    val NOTIFICATION_LISTENER_CHECK: (Context, String, Int) -> Boolean = { context, _, _ ->
        context.packageName in NotificationManagerCompat.getEnabledListenerPackages(context)
    }
    val NOTIFICATION_POLICY_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, permissions, _ ->
        permissions.size == 1 && permissions.contains(Manifest.permission.ACCESS_NOTIFICATION_POLICY)
    }
    /**
     * Reports whether notifications are enabled for the app, whatever permission string is passed.
     */
    val NOTIFICATIONS_ENABLED_CHECK: (Context, String, Int) -> Boolean = { context, _, _ ->
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
    /**
     * Same single-element rule as the other filters, written as an index comparison.
     */
    val USAGE_STATS_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, permissions, _ ->
        permissions.size == 1 && permissions[0] == Manifest.permission.PACKAGE_USAGE_STATS
    }
    /**
     * The app op is looked up for this process's uid without throwing.
     */
    val USAGE_STATS_CHECK: (Context, String, Int) -> Boolean = { context, _, _ ->
        val mode = (context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            context.packageName,
        )
        if (mode == AppOpsManager.MODE_DEFAULT) {
            // MODE_DEFAULT leaves the decision to the manifest permission, checked for the calling
            // or current process.
            context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } else {
            // Any other mode, such as MODE_IGNORED or MODE_ERRORED, counts as not granted; only
            // MODE_ALLOWED passes.
            mode == AppOpsManager.MODE_ALLOWED
        }
    }
    val WRITE_SETTINGS_REQUEST: (Context, Array<String>, Int) -> Boolean = { _, permissions, _ ->
        permissions.size == 1 && permissions.contains(Manifest.permission.WRITE_SETTINGS)
    }
    /**
     * Delegates to the system's write-settings grant for this context's app.
     */
    val WRITE_SETTINGS_CHECK: (Context, String, Int) -> Boolean = { context, _, _ ->
        Settings.System.canWrite(context)
    }
}
