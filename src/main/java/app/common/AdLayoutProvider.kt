/*
 * Builds the ViewBinder that maps a native ad onto a layout, choosing one of two layouts by
 * layoutType; buildLayout creates a new binder on each call.
 */
package app.common

import ads.style.StyleBuilder
import ads.style.ViewBinder
import mivatia.ai.R

class AdLayoutProvider(val layoutType: Int) : NativeViewBinderCreator {

    override fun buildLayout(): ViewBinder {
        return when (layoutType) {
            // Only value 0 selects this layout, which binds four views and sets no icon or title
            // view ids.
            0 -> ViewBinder(
                StyleBuilder(R.layout.layout_ad_native).apply {
                    actionViewId = R.id.tv_ad_call_to_action
                    dividerViewId = R.id.iv_ad_icon
                    badgeViewId = R.id.iv_ad_choice
                    subtitleViewId = R.id.tv_des
                }
            )
            else -> ViewBinder(
                StyleBuilder(R.layout.abc_action_bar_title_item).apply {
                    // Any other layoutType, negative values included, falls back to this layout,
                    // which binds six views.
                    actionViewId = R.id.default_ad_call_to_action
                    dividerViewId = R.id.default_ad_icon
                    iconViewId = R.id.default_ad_main_img
                    badgeViewId = R.id.default_ad_choice
                    subtitleViewId = R.id.default_ad_desc
                    titleViewId = R.id.default_ad_title
                }
            )
        }
    }
}
