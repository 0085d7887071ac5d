package mivatia.ai.ui.views.gallery

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

/** A text view that fades in and out with [fadeTo]. */
class AlphaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Animates the alpha to [target] over [duration] ms; [listener] gets the end callback. */
    fun fadeTo(target: Float, duration: Long, listener: SimpleViewPropertyAnimatorListener? = null) {
        ViewCompat.animate(this).cancel()
        ViewCompat.animate(this).alpha(target).setDuration(duration).setListener(listener).start()
    }
}
