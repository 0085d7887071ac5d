/*
 * Turns the assignments in a RolloutsState into RolloutEntry records, with each parameter value
 * cut to 256 characters. It then hands the list to the user metadata's rollout store while holding
 * the store's lock. When the store's b call returns true, the reporter reads the store's a result
 * and queues an UpdateRolloutsTask carrying it on the metadata task queue.
 */
package app.rollouts

import android.util.Log

import com.google.android.flexbox.c_2
import com.google.firebase.messaging.v_2

import rollouts.RolloutsState
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentValue

import rolloutstore.RolloutEntry
import rolloutstore.RolloutAssignmentCodec
import rolloutstore.UpdateRolloutsTask

import encoding.JsonEncoder

import metadata.UserMetadata

class RolloutsStateReporter(@JvmField val userMetadata: UserMetadata) {

    fun updateRolloutsState(rolloutsState: RolloutsState) {
        val list: MutableList<RolloutEntry> = ArrayList<RolloutEntry>()
        for (assignment: RolloutAssignment in rolloutsState.rolloutAssignments) {
            // Each assignment is cast to RolloutAssignmentValue to reach its fields.
            val value = assignment as RolloutAssignmentValue
            val rolloutId = value.rolloutId
            val parameterKey = value.parameterKey
            var parameterValue: String = value.parameterValue
            val variantId = value.variantId
            val templateVersion = value.templateVersion
            val jsonEncoder: JsonEncoder = RolloutAssignmentCodec.jsonEncoder
            // Parameter values are kept to at most 256 characters.
            if (parameterValue.length > 256) parameterValue = parameterValue.substring(0, 256)
            // The other fields are copied as read; for example, a 300-character value arrives here
            // as its first 256 characters.
            list.add(
                RolloutEntry(
                    rolloutId,
                    parameterKey,
                    parameterValue,
                    variantId,
                    templateVersion
                )
            )
        }
        // Holding the store's lock across b, a and the enqueue keeps these steps together against
        // other code that locks the store.
        synchronized(userMetadata.rolloutStore as c_2) {
            if ((userMetadata.rolloutStore as c_2).b(list)) {
                val updated = (userMetadata.rolloutStore as c_2).a()
                (userMetadata.taskQueue as v_2).f(UpdateRolloutsTask(0, userMetadata, updated))
            }
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

}
