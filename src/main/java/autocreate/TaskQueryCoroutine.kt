/*
 * Runs StopArtTaskAction for the given task through l_2.Z with t0_2.b.
 */
package autocreate

import app.art.sd.StopArtTaskAction
import e1.l_2
import ve.t0_2
import mivatia.ai.arch.art.ArtTaskEntity

class TaskQueryCoroutine(private val task: ArtTaskEntity) {

    suspend fun run() {
        l_2.Z({ StopArtTaskAction(task).invoke() }, t0_2.b)
    }
}
