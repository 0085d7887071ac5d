/*
 * Handles the save shortcut on a draw list item by logging an analytics event and then saving the
 * item's image.
 */
package mivatia.ai.ui.chat.draw

import analytics.EventTracker
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveShortcutClick(private val presenter: DrawController): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, pos: Int) {
        EventTracker.trackEventChecked("message_shortcut_save", null)
        // Saving runs on the IO dispatcher in the controller's scope, so the click returns at
        // once.
        presenter.scope.launch(Dispatchers.IO) {
            SaveDrawImageTask(viewHolder, presenter).run()
        }
    }
}
