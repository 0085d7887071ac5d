/*
 * One observer type serves two LiveData sources of a PromotePassionView: kind 0 forwards VipData
 * to onVipDataChanged, and any other kind restarts the countdown text from the finish time in
 * CountdownPrefs.
 */
package app.promote

import androidx.lifecycle.Observer
import app.prefs.CountdownPrefs
import app.ui.TimeFormatter
import callbacks.ResourceIds
import com.facebook.internal.r0_2
import ve.i0_2
import mivatia.ai.R
import mivatia.ai.arch.net.bean.VipData

class PromotePassionObserver(
    val owner: PromotePassionView,
    val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> PromotePassionView.onVipDataChanged(owner, value as VipData)
            else -> {
                // The scope comes from the tag that setScope stores; without it the update is
                // skipped.
                val scope = owner.getTag(R.id.CoroutineScope) as? i0_2 ?: return
                val totalTime = CountdownPrefs.getFinishTime() - System.currentTimeMillis()
                // Any earlier job is passed a(null) before countdownJob is overwritten.
                owner.countdownJob?.a(null)
                if (totalTime > 0) {
                    owner.countdownJob = r0_2.n(
                        CountdownPrefs.getFinishTime(),
                        scope,
                        { theTime -> owner.binding.countDownText.text = TimeFormatter.formatDuration((theTime as Number).toLong()) },
                        ResourceIds.COUNTDOWN_FINISH,
                    )
                } else {
                    // A finish time at or before now shows a zero duration and clears the job.
                    owner.countdownJob = null
                    owner.binding.countDownText.text = TimeFormatter.formatDuration(0L)
                }
            }
        }
    }
}
