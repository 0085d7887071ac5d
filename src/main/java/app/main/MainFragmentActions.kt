/*
 * One callback class whose kind picks the job: 0 tints the bar with colour B1, 1 opens the account
 * page, 2 passes a HandledEvent to kind 1, 3 hides the cover, and any other value toggles the
 * badge on tab 4. Each branch casts p1 to its own type, so a mismatched argument throws.
 */
package app.main

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import app.event.CoverEvent
import app.event.HandledEvent
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import mivatia.ai.R
import mivatia.ai.ui.main.MainFragment

// 主页 Fragment 内部交互入口，集中处理沉浸栏、跳转与事件分发。
class MainFragmentActions(
    private val mainFragment: MainFragment,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val barConfig = p1 as BarConfig
                barConfig.setColor(ContextCompat.getColor(mainFragment.requireContext(), R.color.B1))
                return Unit
            }

            1 -> {
                p1 as Unit
                mainFragment.goAccount(false)
                // This true is what kind 2 stores as the event's handled flag.
                return true
            }

            2 -> {
                val event = p1 as HandledEvent
                val markHandled = MainFragmentActions(mainFragment, 1)
                // 事件只处理一次
                if (!event.handled) {
                    // event.content goes to a kind-1 action, so it must be Unit or that cast
                    // fails.
                    event.handled = markHandled.invoke(event.content) as Boolean
                }
                return Unit
            }

            3 -> {
                val event = p1 as CoverEvent
                mainFragment.hideCover()
                return Unit
            }
            else -> {
                val endMs = p1 as Long
                mainFragment._binding?.let {
                    val badge = it.tabLayout.getTabAt(4)
                        ?.customView?.findViewById<TextView>(R.id.tv_off)
                    val remainMs = endMs - System.currentTimeMillis()
                    // Example: endMs 5000 ms ahead gives remainMs 5000, so the badge shows; at 0
                    // or below it is hidden. A missing binding or view skips the update.
                    badge?.isGone = (if (remainMs > 0) 1L else 0L) == 0L
                }
                return Unit
            }

        }
    }

}
