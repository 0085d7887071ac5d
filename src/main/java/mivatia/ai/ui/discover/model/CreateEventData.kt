/*
 * Carries the entry point an event creation started from, parcelable for bundles.
 */
package mivatia.ai.ui.discover.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateEventData(val createFrom: CreateFrom) : Parcelable
