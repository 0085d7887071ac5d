/*
 * Shows a chat item's speech hint only when the text reports true and UserPrefs.getUserAge() is
 * not 1, and hides it otherwise.
 */
package mivatia.ai.ui.home

import android.view.View
import app.prefs.UserPrefs
import com.appsflyer.R
import com.drake.brv.BindingAdapter

class SpeechHintVisibilityLambda(

    private val viewHolder: BindingAdapter.BindingViewHolder,
) : Function1<Boolean, Unit> {
    override fun invoke(isSensed: Boolean) {
        val view = viewHolder.findView<View>(R.id.speech_hint)
        if (view != null) {
            val visible = isSensed && UserPrefs.getUserAge() != 1
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
