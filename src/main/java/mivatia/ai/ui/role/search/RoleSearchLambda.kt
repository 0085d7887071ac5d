/*
 * Runs one callback body for the role search screen, chosen by type, and each body changes views
 * of activity.binding or calls activity.viewModel. The observer types receive the observed value
 * as context and cast it, so each instance must be registered against data of the matching type: a
 * list for 0 and 1 and a Boolean for 2 to 4. Types 5 and above ignore context.
 */
package mivatia.ai.ui.role.search

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ime.showKeyboard
import style.DialogStyle
import mivatia.ai.R
import mivatia.ai.base.dialog.SimpleNoTitleDialog

/**
 * Callbacks of the role search screen: list observers (0, 1), state observers (2-4)
 * and click handlers (5 and up), selected by [type].
 */
class RoleSearchLambda(
    private val activity: RoleSearchActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(context: Any?) {
        when (type) {
            // A null or empty list shows linearLayout in place of the refresh layout. Otherwise
            // the refresh layout is shown and the items are handed on for resultList.
            0 -> {
                val items = context as List<*>?
                if (items == null || items.isEmpty()) {
                    activity.binding.refreshLayout.setVisibility(View.GONE)
                    activity.binding.linearLayout.setVisibility(View.VISIBLE)
                } else {
                    activity.binding.refreshLayout.setVisibility(View.VISIBLE)
                    activity.binding.linearLayout.setVisibility(View.GONE)
                    com.facebook.share.internal.d.D0(activity.binding.resultList, items, null, 6)
                }
            }
            1 -> {
                val items = context as List<*>?
                if (items == null || items.isEmpty()) {
                    // Only the empty case touches headerLayout, so a later non-empty list leaves
                    // it as it was. The items, null included, are still passed on for
                    // recyclerView.
                    activity.binding.headerLayout.setVisibility(View.GONE)
                }
                com.facebook.share.internal.d.E0(activity.binding.recyclerView, items)
            }
            2 -> {
                activity.binding.linearLayoutSecond.setVisibility(if (((context) as Boolean)) View.VISIBLE else View.GONE)
            }
            3 -> {
                // True enters the busy state: the keyboard is hidden, focus cleared and resultList
                // emptied. Every other panel is hidden and linearLayoutFifth is shown, with
                // actionIcon turning 36000 degrees over 100000 ms, which is one turn per second
                // for 100 seconds.
                if ((context) as Boolean) {
                    ViewCompat.getWindowInsetsController(activity.binding.searchInput)
                        ?.hide(WindowInsetsCompat.Type.ime())
                    activity.binding.searchInput.clearFocus()
                    com.facebook.share.internal.d.E0(activity.binding.resultList, null)
                    activity.binding.refreshLayout.setVisibility(View.GONE)
                    activity.binding.linearLayoutFourth.setVisibility(View.GONE)
                    activity.binding.headerLayout.setVisibility(View.GONE)
                    activity.binding.linearLayout.setVisibility(View.GONE)
                    activity.binding.linearLayoutSecond.setVisibility(View.GONE)
                    activity.binding.linearLayoutFifth.setVisibility(View.VISIBLE)
                    activity.binding.actionIcon.animate().setInterpolator(null)
                    activity.binding.actionIcon.animate().rotation(36000.0f).setDuration(100000L)
                } else {
                    // False hides that panel and cancels the spin. The follow-up task is posted to
                    // resultList, so it runs later on the UI thread rather than inside this
                    // callback.
                    activity.binding.linearLayoutFifth.setVisibility(View.GONE)
                    activity.binding.actionIcon.animate().cancel()
                    activity.binding.resultList.post(SearchUiTask(activity, 1))
                }
            }
            4 -> {
                // The flag is negated for the third argument, so true passes false and false
                // passes true.
                activity.binding.refreshLayout.finishLoadMore(0, true, !((context) as Boolean))
            }
            5 -> {
                activity.binding.searchInput.showKeyboard()
            }
            6 -> {
                activity.binding.searchInput.setText("")
                activity.viewModel.cancelSearch()
                activity.binding.searchInput.showKeyboard()
            }
            7 -> {
                // The search is cancelled before the activity leaves with its exit transition, so
                // it does not keep running in the background.
                activity.viewModel.cancelSearch()
                ViewCompat.getWindowInsetsController(activity.binding.searchInput)
                    ?.hide(WindowInsetsCompat.Type.ime())
                activity.finishAfterTransition()
            }
            else -> {
                // Any type above 7 asks for confirmation in a dialog, and nothing further happens
                // until its positive button runs the listener set below.
                val dialog = SimpleNoTitleDialog(
                    activity,
                    DialogStyle.DEFAULT
                )
                dialog.titleRes = R.string.exit_character_editing_tips
                dialog.negativeTextRes = R.string.cancel
                dialog.positiveTextRes = R.string.confirm
                dialog.positiveListener = com.applovin.impl.a.a.c_2(activity, 20)
                dialog.show()
            }
        }
    }
}
