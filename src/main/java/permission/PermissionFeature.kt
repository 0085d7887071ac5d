package permission

import android.content.Context

/**
 * A special permission that is granted on a settings screen rather than by the runtime dialog
 * (e.g. draw over other apps, [FloatWindowPermission]). [requestFilter] tells whether a request
 * (context, permissions, flags) is for this feature; [opCode] is the app-op it stands for.
 * Subclasses register how the settings screen is opened ([register]) and how the grant is read
 * ([grantCheck]).
 */
abstract class PermissionFeature(
    val name: String,
    val requestFilter: (Context, Array<String>, Int) -> Boolean,
    val opCode: Int,
) {
    /** Opens the feature's settings screen: (starter, permissions, flags, requestCode). */
    val launchers = ArrayList<Function4<PermissionStarter, Array<out String>, Int, Int, Unit>>()

    /** Reads whether the feature is granted: (context, permission, flags). */
    var grantCheck: ((Context, String, Int) -> Boolean)? = null

    fun register(launcher: Function4<PermissionStarter, Array<out String>, Int, Int, Unit>) {
        launchers.add(launcher)
    }

    fun matches(context: Context, permissions: Array<String>, flags: Int): Boolean =
        requestFilter(context, permissions, flags)

    /** False when no check is set. */
    fun isGranted(context: Context, permission: String, flags: Int): Boolean =
        grantCheck?.invoke(context, permission, flags) ?: false

    /** Runs the registered launchers in order; false when none is registered. */
    fun launch(starter: PermissionStarter, permissions: Array<out String>, flags: Int, requestCode: Int): Boolean {
        if (launchers.isEmpty()) return false
        launchers.forEach { it(starter, permissions, flags, requestCode) }
        return true
    }
}
