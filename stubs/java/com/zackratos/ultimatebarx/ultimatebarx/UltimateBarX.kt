// Replacement for UltimateBarX (com.gitee.zackratos:UltimateBarX, JitPack), not served:
// statusBar {} / navigationBar {} set the window's bar colour and light-icon flag and whether the
// layout is drawn behind the bar; addStatusBarTopPadding() / addNavigationBarBottomPadding() add
// the bar height to a view. Java callers use UltimateBarXKt.getStatusBarHeight().
@file:JvmName("UltimateBarXKt")

package com.zackratos.ultimatebarx.ultimatebarx

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import java.util.Collections
import java.util.WeakHashMap

/** Height of the status bar in pixels (android:dimen/status_bar_height), 0 when missing. */
val statusBarHeight: Int
    get() = systemDimension("status_bar_height")

/** Height of the navigation bar in pixels (android:dimen/navigation_bar_height), 0 when missing. */
val navigationBarHeight: Int
    get() = systemDimension("navigation_bar_height")

// The block's result is ignored; it is typed Any? so that callers' (Any?) -> Any? objects fit too.
fun FragmentActivity.statusBar(block: BarConfig.() -> Any?) {
    applyBar(this, BarConfig().also { it.block() }, STATUS)
}

fun FragmentActivity.navigationBar(block: BarConfig.() -> Any?) {
    applyBar(this, BarConfig().also { it.block() }, NAVIGATION)
}

/** A fragment sets the bars of the activity it is attached to. */
fun Fragment.statusBar(block: BarConfig.() -> Any?) {
    requireActivity().statusBar(block)
}

fun Fragment.navigationBar(block: BarConfig.() -> Any?) {
    requireActivity().navigationBar(block)
}

/** Adds the status bar height to the top padding (and to a fixed height) once per view. */
fun View.addStatusBarTopPadding() {
    if (!paddedTop.add(this)) return
    val height = statusBarHeight
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    growFixedHeight(this, height)
}

/** Adds the navigation bar height to the bottom padding (and to a fixed height) once per view. */
fun View.addNavigationBarBottomPadding() {
    if (!paddedBottom.add(this)) return
    val height = navigationBarHeight
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + height)
    growFixedHeight(this, height)
}

private const val STATUS = 0
private const val NAVIGATION = 1

private val paddedTop: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())
private val paddedBottom: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

/** Per window: whether the layout keeps clear of the status bar [0] and the navigation bar [1]. */
private val fitStates = WeakHashMap<Window, BooleanArray>()

private fun systemDimension(name: String): Int {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id != 0) resources.getDimensionPixelSize(id) else 0
}

private fun growFixedHeight(view: View, extra: Int) {
    val params = view.layoutParams ?: return
    if (params.height > 0) {
        params.height += extra
        view.layoutParams = params
    }
}

private fun applyBar(activity: FragmentActivity, config: BarConfig, bar: Int) {
    val window = activity.window
    val color = if (config.colorRes != 0) ContextCompat.getColor(activity, config.colorRes) else config.color
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    if (bar == STATUS) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
        controller.isAppearanceLightStatusBars = config.light
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.navigationBarColor = color
        controller.isAppearanceLightNavigationBars = config.light
    }
    val fits = synchronized(fitStates) {
        fitStates.getOrPut(window) { booleanArrayOf(true, true) }.also { it[bar] = config.fitWindow }.copyOf()
    }
    val content = window.decorView.findViewById<ViewGroup>(android.R.id.content)
    if (fits[STATUS] && fits[NAVIGATION]) {
        // The system keeps the layout clear of both bars.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        content?.setPadding(content.paddingLeft, 0, content.paddingRight, 0)
    } else {
        // The layout goes behind the bars; the bar that should stay clear gets padding instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        content?.setPadding(
            content.paddingLeft,
            if (fits[STATUS]) statusBarHeight else 0,
            content.paddingRight,
            if (fits[NAVIGATION]) navigationBarHeight else 0
        )
    }
}
