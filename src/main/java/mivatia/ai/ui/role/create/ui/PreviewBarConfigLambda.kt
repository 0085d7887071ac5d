/*
 * A bar-configuration callback for the character preview: it always makes the bar transparent,
 * then mode 0 adds status-bar top padding to the second divider, and any other mode adds
 * navigation-bar bottom padding to the first divider.
 */
package mivatia.ai.ui.role.create.ui

import com.zackratos.ultimatebarx.ultimatebarx.addNavigationBarBottomPadding
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import mivatia.ai.databinding.FragmentCharPreviewBinding

class PreviewBarConfigLambda(
    private val binding: FragmentCharPreviewBinding,
    private val mode: Int
) : (BarConfig) -> Unit {
    override fun invoke(p1: BarConfig) {
        when (mode) {
            0 -> {
                p1.transparent()
                binding.secondDivider.addStatusBarTopPadding()
            }

            else -> {
                p1.transparent()
                binding.firstDivider.addNavigationBarBottomPadding()
            }
        }
    }
}
