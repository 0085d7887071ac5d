/*
 * Like PriceTextPair but with only a price view; oldPriceView is always null.
 */
package mivatia.ai.ui.vip

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class PriceViews(price: AppCompatTextView) {
    val price: TextView = price
    val oldPriceView: TextView? = null
}
