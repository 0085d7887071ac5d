package lambdas

import android.content.Context
import permission.FloatWindowPermission
import permission.PermissionFeature

/**
 * The grant check of a permission feature; it sets itself as the feature's [PermissionFeature.grantCheck]
 * when built. [kind] 2: the draw-over-other-apps feature, read by
 * [FloatWindowPermission.canDrawOverlays]. Request flag 4 (check without asking) counts as not
 * granted, as in PermissionChecker.
 */
class FeatureBlock(private val feature: PermissionFeature, private val kind: Int) : (Context, String, Int) -> Boolean {

    init {
        feature.grantCheck = this
    }

    override fun invoke(context: Context, permission: String, flags: Int): Boolean = when (kind) {
        2 -> (flags and 4) == 0 && (feature as FloatWindowPermission).canDrawOverlays(context)
        else -> false
    }
}
