/*
 * Maps each click to a fragment action by its code: 0 closes, 1 advances or shows a name hint, 2
 * and 3 select index 1 and 0, and any other code logs an event and calls checkOverwrite.
 */
package mivatia.ai.ui.role.create.ui

import analytics.EventTracker
import android.view.View
import app.ui.showToast
import mivatia.ai.R

internal class ClickActionLambda(
	private val fragment: CreateCharInfoFragment<*>,
	private val action: Int,
) : (View) -> Unit {

	override fun invoke(view: View) {
		when (action) {
			0 -> {
				fragment.close()
			}

			1 -> {
				// A null value counts as false, so the hint toast is shown.
				if (fragment.nextLiveData.value == true) {
					EventTracker.trackEventChecked("create_character_intro_next_click", null)
					fragment.next()
				} else {
					showToast(R.string.role_hint_add_name)
				}
			}

			2 -> {
				if (!view.isSelected) {
					fragment.updateSelected(1)
				}
			}

			3 -> {
				if (!view.isSelected) {
					fragment.updateSelected(0)
				}
			}

			else -> {
				EventTracker.trackEventChecked("create_character_intro_aiwriter_click", null)
				fragment.checkOverwrite()
			}
		}
	}
}
