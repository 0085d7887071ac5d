/*
 * Switches between two layouts on each scroll event. With the keyboard hidden, the scroll view
 * wraps its content and the save button sits below it. With the keyboard shown, the scroll view
 * gets a computed height and the button is pinned to the parent bottom. Each branch changes layout
 * params in place and then calls requestLayout so the change takes effect.
 */
package mivatia.ai.ui.chat.config

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsflyer.R
import com.bumptech.glide.e_2
import app.ui.ScrollEvent

// Shrinks the scroll view and pins the save button above the keyboard while it is shown
class RolePersonaInsetsUpdater(
    private val fragment: RolePersonaFragment
) : Function1<ScrollEvent, Unit> {
    override fun invoke(event: ScrollEvent) {
        fragment._binding?.let { binding ->
            val scrollView = binding.scrollView
            val tvSave = binding.tvSave
            if (!event.keyboardShown) {
                (scrollView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                scrollView.requestLayout()
                (tvSave.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.topToBottom = R.id.scrollView
                    // Clearing the bottom constraint lets the button follow the scroll view again
                    // instead of the parent bottom.
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    params.bottomMargin = 0
                }
                tvSave.requestLayout()
            } else {
                (scrollView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.height =
                        event.availableHeight - binding.contentLayout.measuredHeight -
                            tvSave.measuredHeight - e_2.s(16)
                }
                // The heights come from the last measure pass. For example, with availableHeight
                // 1000, contentLayout 300 and tvSave 100, the scroll view gets 600 minus
                // e_2.s(16).
                scrollView.requestLayout()
                (tvSave.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // The margin is event.offset plus e_2.s(16), which lifts the button above the
                    // keyboard by that amount.
                    params.bottomMargin = event.offset + e_2.s(16)
                }
                tvSave.requestLayout()
            }
        }
    }
}
