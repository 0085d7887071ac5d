package util

import android.content.Intent
import permission.PermissionStarter

/**
 * MIUI's per-app permission editor (where MIUI keeps the draw-over-other-apps switch).
 */
object MiuiPermissionPage {

    /**
     * Opens the editor for the starter's package through MIUI's security center; throws when the
     * starter has no context (not attached) or nothing handles the intent.
     */
    @JvmStatic
    fun open(starter: PermissionStarter, requestCode: Int) {
        val packageName = checkNotNull(starter.targetPackage()) { "starter is not attached" }
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setPackage("com.miui.securitycenter")
        intent.putExtra("extra_pkgname", packageName)
        val context = checkNotNull(starter.context)
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, as in FloatWindowPermission.
        if (context.packageManager.queryIntentActivities(intent, 65536).isEmpty()) {
            throw UnsupportedOperationException("not find match intent")
        }
        starter.startForResult(intent, requestCode)
    }
}
