package app.tasks

import com.google.android.gms.measurement.internal.zzhj
import com.google.android.gms.measurement.internal.zziv

/**
 * The delayed retry of a measurement job, scheduled with [schedule] (delay in millis). Type 0: the
 * trigger-registration retry of [owner], which registers the triggers queued after a failure.
 */
class DelayedRunnable(
    @JvmField val owner: zziv,
    @JvmField val instance: zzhj,
    @JvmField val type: Int,
) : zziv.Scheduled() {

    override fun run() {
        when (type) {
            else -> owner.registerPendingTriggers()
        }
    }
}
