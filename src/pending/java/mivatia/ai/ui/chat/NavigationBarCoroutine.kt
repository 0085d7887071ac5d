/*
 * Applies barColor to the activity's navigation bar through UltimateBarX, then refreshes
 * navigation from the main list's contents, the click action's target and the activity's current
 * navState.
 */
package mivatia.ai.ui.chat

import app.crop.work.PrefBarAction
import com.facebook.share.internal.d
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import input.FragmentClickAction
import kotlinx.coroutines.CoroutineScope

class NavigationBarCoroutine(
    private val activity: ChatDetailActivity,
    private val action: FragmentClickAction,
    private val barColor: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.navigationBar(PrefBarAction(barColor, 13))
        val models = d.Z(activity.binding.mainRv)
        // The first argument is true only when the models obtained from mainRv are neither null
        // nor empty.
        activity.updateNavigation(!models.isNullOrEmpty(), action.target(), activity.navState.get())
    }
}
