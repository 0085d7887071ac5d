/*
 * Holds a price view and an optional old-price view, both typed as TextView though built from
 * AppCompatTextView.
 */
package mivatia.ai.ui.vip

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

@Suppress("UnknownNullness")
class PriceTextPair(
    price: AppCompatTextView,
    oldPriceView: AppCompatTextView?
) {
    val price: TextView = price
    val oldPriceView: TextView? = oldPriceView
}
