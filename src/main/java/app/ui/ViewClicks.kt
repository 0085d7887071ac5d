package app.ui

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/*
 * Click helpers that drop repeated taps: a click on a view counts only when at least
 * CLICK_WINDOW_MS have passed since the last counted click on the same view. The screens call the
 * same helper under several names (setOnClick, onClick, click, setOnSingleClick, ...); all share
 * one time window per view.
 */

/** Minimum time between two counted clicks on one view. */
const val CLICK_WINDOW_MS = 500L

private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * True when this view was clicked less than [CLICK_WINDOW_MS] ago; otherwise records the click
 * as counted and returns false.
 */
fun View.isClickTooFast(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[this]
    if (last != null && now - last < CLICK_WINDOW_MS) return true
    lastClickTimes[this] = now
    return false
}

/** Sets a click listener that runs [block] for counted clicks only. */
fun View.setOnClick(block: (View) -> Any?) {
    setOnClickListener { view -> if (!view.isClickTooFast()) block(view) }
}

fun View.onClick(block: (View) -> Any?) = setOnClick(block)

fun View.click(block: (View) -> Any?) = setOnClick(block)

fun View.setOnSingleClick(block: (View) -> Any?) = setOnClick(block)

fun View.setOnSingleClickListener(block: (View) -> Any?) = setOnClick(block)

fun View.setClick(block: (View) -> Any?) = setOnClick(block)

fun View.setOnClickAction(block: (View) -> Any?) = setOnClick(block)

fun View.singleClick(block: (View) -> Any?) = setOnClick(block)

fun View.clickWithTrigger(block: (View) -> Any?) = setOnClick(block)

fun View.disableFastClick(block: (View) -> Any?) = setOnClick(block)

/** Argument form of [setOnClick]. */
fun setClickAction(view: View, block: (View) -> Any?) = view.setOnClick(block)
