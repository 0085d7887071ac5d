/*
 * Fills two paywall text views from a SKU's details. The trial view shows the formatted trial
 * length, and the "then" view shows price and name. Both views stay INVISIBLE, keeping their
 * layout space, when freeTrialDay is 0.
 */
package app.ads.gate

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.UiUtils
import mivatia.ai.R

object SkuDetailsViews {
    @JvmStatic
    fun bindFreeTrialText(skuDetails: SkuDetailsModel, tvFreeTrial: AppCompatTextView) {
        var freeTrialText = ""
        if (skuDetails.freeTrialDay != 0) {
            freeTrialText = UiUtils.getFormattedString(R.string.onboarding_subscription_free_trial, skuDetails.freeTrialDay)
        }
        // Without a free trial the placeholder is set but kept invisible
        tvFreeTrial.text = if (freeTrialText.isEmpty()) "..." else freeTrialText
        tvFreeTrial.visibility = if (freeTrialText.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    fun bindThenText(skuDetails: SkuDetailsModel, tvThen: AppCompatTextView) {
        tvThen.text = UiUtils.getFormattedString(R.string.v2_pop_openingsuccescontent_28, skuDetails.price, skuDetails.name)
        // The text is always set, but it is only shown when a trial exists.
        tvThen.visibility = if (skuDetails.freeTrialDay != 0) View.VISIBLE else View.INVISIBLE
    }
}
