/*
 * Discount promotion dialog that sizes its window on creation, loads the top and bottom images and
 * closes when the discount text is tapped. On each start it observes the countdown finish time
 * from CountdownPrefs for the dialog's lifecycle.
 */
package mivatia.ai.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import image.ImageLoader
import app.prefs.CountdownPrefs
import jobs.PendingJob
import ve.n1_2
import app.ui.setOnSingleClick
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogDiscountBinding
import mivatia.ai.R

class DiscountDialog(context: Context) :
    BaseDialog<DialogDiscountBinding>(context, R.style.PromoDialogTheme) {

    var pendingJob: PendingJob? = null

    /** The running countdown of the discount window (CountdownEndObserver starts and cancels it). */
    var countdownJob: n1_2? = null

    /**
     * Lazy, so every onStart passes the same observer instance; LiveData ignores a repeat observe
     * of one observer with the same owner instead of adding it twice.
     */
    private val observer = lazy { Observer<Any?> { } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()

        binding.run {
            ImageLoader.load(R.drawable.discount_top_image, 24, 55L, null, topImage)
            ImageLoader.load(R.drawable.discount_bottom_image, 24, 55L, null, bottomImage)
            discountText.setOnSingleClick {
                dismiss()
            }

            setOnShowListener { }
        }
    }

    override fun onStart() {
        super.onStart()
        val observer = observer.value
        CountdownPrefs.finishTimeLive.observe(this, observer)
    }
}
