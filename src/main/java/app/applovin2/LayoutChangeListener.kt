/*
 * Responds to global layout passes in one of two modes. Mode 0 sets the view's height to its width
 * divided by 1.91 and unregisters once that height exceeds 1. Any other mode detects the soft
 * keyboard from changes in the window's visible display frame. It keeps its baselines and open
 * state in view tags and calls the open and close callbacks stored under other tags.
 */
package app.applovin2

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.lanbelor.ads.utils.AdLog
import com.zackratos.kblistener.kblistener.R

class LayoutChangeListener(
    val view: View,
    val mode: Int,
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        when (mode) {
            0 -> {
                val layoutParams = view.layoutParams
                val width = view.width
                AdLog.logDebug("AppLovinAdRender==>change media view size width:$width")
                // With a width of 0 before the first measure, the height is 0 and the listener
                // stays registered. A width of 3 gives 1, and a width of 4 gives 2.
                layoutParams.height = (width.div(1.91)).toInt()
                view.layoutParams = layoutParams

                // Only a height above 1 ends the listener, so early passes made before measuring
                // do not remove it.
                if (layoutParams.height > 1) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }

            else -> {

                val layoutListenerWrapper = view

                // 初始化原始高度
                val originHeightValue = view.getTag(R.id.kbl_origin_height) as? Int
                val originHeight = originHeightValue ?: -1
                // The first pass records the original height, and later passes keep that value.
                if (originHeight < 0) {
                    layoutListenerWrapper.setTag(R.id.kbl_origin_height, layoutListenerWrapper.height)
                }
                // 初始化原始可见高度
                val rect = Rect()
                layoutListenerWrapper.getWindowVisibleDisplayFrame(rect)
                val visibleHeight = rect.height()
                val originVisibleHeightValue = view.getTag(R.id.kbl_origin_visible_height) as? Int
                val originVisibleHeight = originVisibleHeightValue ?: -1
                // The same rule applies to the baseline visible height, which is fixed on the
                // first pass.
                if (originVisibleHeight < 0) {
                    layoutListenerWrapper.setTag(R.id.kbl_origin_visible_height, visibleHeight)
                }
                // This value is positive when the visible area has shrunk from the baseline.
                val heightDiff = (view.getTag(R.id.kbl_origin_visible_height) as? Int ?: -1) - visibleHeight

                // The threshold is 100dp in pixels at system density, for example 275px at a
                // density of 2.75. The opened flag makes the open callback fire only once per
                // opening.
                if (view.getTag(R.id.kbl_keyboard_opened) != true && heightDiff > TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                ) {
                    // 键盘展起
                    @Suppress("UNCHECKED_CAST")
                    (view.getTag(R.id.kbl_open_keyboard) as ((Int) -> Unit)?)?.invoke(heightDiff)
                    view.setTag(R.id.kbl_keyboard_opened, true)
                }
                if (view.getTag(R.id.kbl_keyboard_opened) == true) {
                    // 键盘已展起状态
                    val lastVisibleHeightValue = view.getTag(R.id.kbl_visible_height) as? Int
                    // On the first pass this is -1, which blocks the close check.
                    val lastVisibleHeight = lastVisibleHeightValue ?: -1
                    // A close counts only when visible height grows by more than 100dp since the
                    // last pass. The close callback receives the original height.
                    if (lastVisibleHeight > 0 && visibleHeight - lastVisibleHeight > TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            100f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    ) {
                        // 键盘关闭
                        @Suppress("UNCHECKED_CAST")
                        (view.getTag(R.id.kbl_close_keyboard) as ((Int) -> Unit)?)
                            ?.invoke(view.getTag(R.id.kbl_origin_height) as? Int ?: -1)
                        view.setTag(R.id.kbl_keyboard_opened, false)
                    }
                }

                // 更新键盘展示时的可视高度
                view.setTag(R.id.kbl_visible_height, visibleHeight)
            }
        }


    }
}
