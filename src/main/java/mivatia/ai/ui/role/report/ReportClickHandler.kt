package mivatia.ai.ui.role.report

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.config.BaseRemoteConfig
import mivatia.ai.ui.role.search.RoleSearchViewModel
import mivatia.ai.ui.role.search.SaveSearchHistoryCoroutine

/**
 * Save/copy action of a row of the local test screen (mivatia.ai.ui.test.LocalTestActivity), given
 * the row's text. [kind] 4: [target] is a Context, the text is copied to the clipboard. [kind] 5:
 * [target] is a remote config, the text is stored as its local debug value (its debugPrefs, under
 * its key). [kind] 3: [target] is the role search's view model, the text is the keyword whose
 * follow-up search found a role; it is saved to the search history.
 */
class ReportClickHandler(private val target: Any, @JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            // The follow-up (AI) search of SearchRoles found a role for this keyword: the keyword
            // goes to the top of the search history like a typed search.
            3 -> SaveSearchHistoryCoroutine(value, target as RoleSearchViewModel).invokeSuspend()
            4 -> {
                val context = target as Context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(value, value))
            }

            else -> {
                val config = target as BaseRemoteConfig
                config.debugPrefs.encode(config.key, value)
            }
        }
    }
}
