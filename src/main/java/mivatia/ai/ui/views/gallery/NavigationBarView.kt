/*
 * A spacer view sized to the navigation bar's height, visible only in portrait while a non-gesture
 * navigation bar is shown and not hidden. updateVisibility decides full-screen mode from
 * device-specific settings checks, otherwise by searching the window's decor view for the bar
 * background; it runs on attach and on each system UI visibility change. onMeasure forces the
 * height to a cached bar height.
 */
package mivatia.ai.ui.views.gallery

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.conversation.db.LogUtils
import app.util.ChatCallback
import app.shared.AdUtils
import app.ui.UiUtils

class NavigationBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val maxHeight: Int = UiUtils.getScreenWidth()
    private var cachedHeight = 0

    fun updateVisibility(uiVisibility: Int) {
        var isFullScreen = false
        val isHiddenNavigation =
            uiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val appContext = context;
        if (AdUtils.isHuawei() && Settings.Global.getInt(appContext?.contentResolver, "navigationbar_is_min", 0) != 0) {
            isFullScreen = true
        } else if (AdUtils.isXiaomi() && Settings.Global.getInt(appContext?.contentResolver, "force_fsg_nav_bar", 0) != 0) {
            isFullScreen = ChatCallback.getNavigationMode(appContext) == 0
        } else if ((AdUtils.isVivo ?: (!TextUtils.isEmpty(AdUtils.getSystemProperty("ro.vivo.os.version"))).apply { AdUtils.isVivo = this })
            && Settings.Secure.getInt(appContext?.contentResolver, "navigation_gesture_on", 0) != 0) {
            // Reached when the cached device flag, computed from a system property on first use
            // and stored back into AdUtils, is true and the gesture setting is non-zero.
            isFullScreen = true;
        } else {
            val parrent = (appContext as? Activity)?.window?.decorView as? ViewGroup;
            val children = parrent?.childCount;
            // A child whose resource entry name is navigationBarBackground means a visible bar
            // exists; the flag is inverted below, so found gives false and not found gives true. A
            // non-Activity context yields no children and ends as full screen.
            for (i in 0 until (children ?: 0)) {
                val child = parrent?.getChildAt(i)
                val id = child?.id ?: 0;
                if (id != View.NO_ID) {
                    val resourceEntryName = appContext?.resources?.getResourceEntryName(id)
                    if ("navigationBarBackground" == resourceEntryName) {
                        isFullScreen = true;
                        break
                    }
                }
            }
            //找不到导航栏,直接走全面屏逻辑.
            isFullScreen = !isFullScreen;
        }
        //如果是竖屏模式、非全面屏且导航栏没有隐藏，让导航栏适配的View显示出来
        var isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
        LogUtils.log("DEMO", "is full screen: $isFullScreen", Log.INFO);

        // Example: portrait, bar found, hide flag clear gives isFullScreen false and VISIBLE;
        // landscape gives GONE.
        if (!isFullScreen && !isHiddenNavigation && isPortrait) {
            visibility = VISIBLE;
        } else {
            visibility = GONE;
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = context as? Activity

        //在绑定视图或窗口附加时，处理显示隐藏逻辑。
        val uiVisibility: Int = activity?.window?.decorView?.systemUiVisibility ?: 0;
        updateVisibility(uiVisibility)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val calculateNavigationBarHeight = ChatCallback.getNavigationBarHeight(context)
        // The height is cached once, from the first reading in 1 until maxHeight; until then the
        // view measures 0 tall. Example: 126 on a 1080-wide screen is kept, 1080 is not.
        if(cachedHeight == 0 && calculateNavigationBarHeight > 0 && calculateNavigationBarHeight in 1..< maxHeight) {
            cachedHeight = calculateNavigationBarHeight;
        }
        val cHeightMeasureSpec = MeasureSpec.makeMeasureSpec(cachedHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, cHeightMeasureSpec)
    }

    override fun onWindowSystemUiVisibilityChanged(visible: Int) {
        super.onWindowSystemUiVisibilityChanged(visible)
        updateVisibility(visible)
    }
}
