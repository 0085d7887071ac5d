package app.common

import ads.style.StyleBuilder
import ads.style.ViewBinder

class AdLayoutProvider(val layoutType: Int) : NativeViewBinderCreator {

    override fun buildLayout(): ViewBinder {
        // Type 0 selects the first layout. Every other value, including negatives, falls back to
        // the second, which also binds icon and title views.
        return when (layoutType) {
            0 -> ViewBinder(
                StyleBuilder(2131558641).apply {
                    actionViewId = 2131362847
                    dividerViewId = 2131362304
                    badgeViewId = 2131362303
                    subtitleViewId = 2131362877
                }
            )
            else -> ViewBinder(
                StyleBuilder(2131558404).apply {
                    actionViewId = 2131362127
                    dividerViewId = 2131362130
                    iconViewId = 2131362131
                    badgeViewId = 2131362128
                    subtitleViewId = 2131362129
                    titleViewId = 2131362132
                }
            )
        }
    }
}
