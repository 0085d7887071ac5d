/*
 * Waits until the fragment's lifecycle is resumed, then starts loading data unless j_2.c or j_2.d
 * is true.
 */
package mivatia.ai.ui.home

import androidx.lifecycle.withResumed

suspend fun startLoadDataCoroutine(fragment: MateHomeFragment) {
    fragment.lifecycle.withResumed {
        if (!com.facebook.internal.j_2.c && !com.facebook.internal.j_2.d) {
            fragment.startLoadData()
        }
    }
}
