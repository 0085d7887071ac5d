package permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Splits requested permissions into the ones this app can ask for and the ones it cannot: a
 * permission is accepted when this app declares it in its manifest. [mode] 0 (flag 4, the request
 * is forced) takes the declaration alone; mode 1 (flag 2) also needs the platform to know the
 * permission, so a permission added in a later Android version is rejected on older devices.
 */
class PermissionFilter(context: Context, private val mode: Int) : (String) -> Boolean {

    private val packageManager: PackageManager = context.packageManager

    /** The permissions this app's manifest declares; empty when the package cannot be read. */
    private val declared: Set<String> = try {
        val info = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong()))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        }
        info.requestedPermissions?.toSet() ?: emptySet()
    } catch (e: PackageManager.NameNotFoundException) {
        emptySet()
    }

    override fun invoke(permission: String): Boolean {
        if (permission !in declared) return false
        if (mode == 0) return true
        return try {
            packageManager.getPermissionInfo(permission, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
