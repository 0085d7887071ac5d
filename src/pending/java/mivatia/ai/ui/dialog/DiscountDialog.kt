package mivatia.ai.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import image.ImageLoader
import app.prefs.CountdownPrefs
import tasks.PendingJob
import app.ui.setOnSingleClick
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogDiscountBinding

/**
 * Discount offer dialog. The claim button only closes it.
 */
class DiscountDialog(context: Context) :
    BaseDialog<DialogDiscountBinding>(context, 2132017521) {

    var pendingJob: PendingJob? = null

    /**
     * Lazy, so one observer instance is reused each time onStart runs.
     */
    private val observer = lazy { Observer<Any?> { } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        binding.run {
            ImageLoader.load(2131231030, 24, 55L, null, ivFirework)
            ImageLoader.load(2131231039, 24, 55L, null, ivBgOff)
            tvClaim.setOnSingleClick {
                dismiss()
            }

            setOnShowListener { }
        }
    }

    override fun onStart() {
        super.onStart()
        val observer = observer.value
        // Observes the countdown with this dialog as the lifecycle owner, so updates stop when the
        // dialog's lifecycle ends.
        CountdownPrefs.finishTimeLive.observe(this, observer)
    }
}
