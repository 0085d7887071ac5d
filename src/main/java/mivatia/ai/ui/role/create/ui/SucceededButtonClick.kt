/*
 * Click handler for CreateAvatarSucceededFragment buttons. Type 0 calls last(), type 1 calls
 * close(), and any other type logs a confirm event before calling next().
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import analytics.EventTracker

internal class SucceededButtonClick(private val fragment: CreateAvatarSucceededFragment, private val type: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                fragment.last()
            }

            1 -> {
                fragment.close()
            }

            else -> {
                EventTracker.trackEventChecked("create_character_text2art_result_confirm", null)
                fragment.next()
            }

        }

    }

}
