/*
 * Opens the role search screen with the tapped search bar animated across as a shared element,
 * passing a starting hot word and the entry source.
 */
package mivatia.ai.ui.role.search

import android.content.Intent
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity

object RoleSearchNavigator {
    fun start(context: FragmentActivity,
        searchView: LinearLayout,
        from: RoleSearchActivity.From,
        firstHotWord: String?) {
        val starter = Intent(context, RoleSearchActivity::class.java)
        // A null hot word is replaced by a random one from HotWords.words.
        starter.putExtra("extra_hot_word", firstHotWord ?: HotWords.words.random())
        starter.putExtra("extra_from", from.str)
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(context, searchView, "searchTransition")
        context.startActivity(starter, option.toBundle())
    }
}
