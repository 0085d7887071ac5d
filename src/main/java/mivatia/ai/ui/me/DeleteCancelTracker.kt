/*
 * Records the analytics event for cancelling deletion of the character with characterId.
 */
package mivatia.ai.ui.me

import analytics.EventTracker

internal class DeleteCancelTracker(val characterId: Int) : () -> Unit {
	override fun invoke() {
		EventTracker.trackPair(
			"delete_created_character_click",
			"type", "cancel",
			"character", characterId.toString()
		)
	}
}
