package com.facebook.internal

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.facebook.t_2
import android.view.View
import android.view.ViewGroup
import b1.ViewNode
import c1.PathComponent

/**
 * Process-wide launch state and custom tab helpers.
 *
 * Launch flags (set when the launch intent is handled, read by the main screen):
 * [c] splash showing, [d] login showing, [g] splash still to be shown, [h] splash requested by this
 * launch, [e] ads may run for this launch (cleared when ads are off or a push opens a page),
 * [f] index of the page a push notification targets (-1: none). [b] caches the process name.
 */
object j_2 {

    /** Cached name of this process; null until resolved. */
    @JvmField
    var b: String? = null

    /** The splash screen is showing. */
    @JvmField
    var c: Boolean = false

    /** The login screen is showing. */
    @JvmField
    var d: Boolean = false

    /** Ads may run for this launch; cleared when ads are switched off or a push opens a page. */
    @JvmField
    var e: Boolean = true

    /** Page index a push notification asked to open, -1 for none. */
    @JvmField
    var f: Int = -1

    /** The splash (and its ad) still has to be shown for this launch. */
    @JvmField
    var g: Boolean = false

    /** The launch asked for the splash screen. */
    @JvmField
    var h: Boolean = false

    private val CHROME_PACKAGES = arrayOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev")

    /**
     * Package of an installed Chrome that can host custom tabs, or null when there is none.
     */
    @JvmStatic
    fun c(): String? {
        val context = t_2.b()
        val services = context.packageManager.queryIntentServices(
            Intent("android.support.customtabs.action.CustomTabsService"), 0
        )
        val installed = services.mapNotNull { it.serviceInfo?.packageName }.toSet()
        return CHROME_PACKAGES.firstOrNull { it in installed }
    }

    /**
     * The redirect address a custom tab should return to: [redirectUri] when an activity of this
     * app handles it, else the default "fbconnect://cct.<package>" when that is handled, else "".
     */
    @JvmStatic
    fun e(redirectUri: String): String {
        val context = t_2.b()
        if (handlesInApp(redirectUri)) return redirectUri
        val fallback = "fbconnect://cct." + context.packageName
        return if (handlesInApp(fallback)) fallback else ""
    }

    private fun handlesInApp(uri: String): Boolean {
        val context = t_2.b()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val activities = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
        return activities.any { it.activityInfo?.packageName == context.packageName }
    }

    /**
     * Views under [view] that follow [path] from step [level] on; [index] is the view's index
     * among its siblings (-1 for the start view) and [mapKey] the key of the place searched so
     * far. A view that matches the last step is returned; otherwise the search goes on in its
     * children.
     */
    @JvmStatic
    fun a(view: View?, path: List<PathComponent>, level: Int, index: Int, mapKey: String): List<ViewNode> {
        val key = "$mapKey.$index"
        val found = ArrayList<ViewNode>()
        if (view == null) return found
        if (level >= path.size) {
            found.add(ViewNode(view, key))
            return found
        }
        if (!path[level].matches(view, index)) return found
        if (level == path.size - 1) {
            found.add(ViewNode(view, key))
            return found
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                found.addAll(a(view.getChildAt(i), path, level + 1, i, key))
            }
        }
        return found
    }
}
