package com.google.android.material.internal

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.StateSet
import app.animation.AnimatorCallback

/**
 * Runs one animator per view state: setState(state) starts the animator of the first matching
 * spec; [b] is the animator running now (cleared by AnimatorCallback kind 3 when it ends).
 */
class q_2 {
    private class Tuple(val specs: IntArray, val animator: ValueAnimator)

    private val tuples = ArrayList<Tuple>()
    private var lastMatch: Tuple? = null

    @JvmField
    var b: Animator? = null

    private val endListener = AnimatorCallback(this, 3)

    fun addState(specs: IntArray, animator: ValueAnimator) {
        animator.addListener(endListener)
        tuples.add(Tuple(specs, animator))
    }

    fun setState(state: IntArray) {
        val match = tuples.firstOrNull { StateSet.stateSetMatches(it.specs, state) }
        if (match === lastMatch) return
        lastMatch?.let { b?.cancel(); b = null }
        lastMatch = match
        if (match != null) {
            b = match.animator
            match.animator.start()
        }
    }

    fun jumpToCurrentState() {
        b?.end()
        b = null
    }
}
