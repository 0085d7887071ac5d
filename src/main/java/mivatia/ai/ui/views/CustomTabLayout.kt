/*
 * A TabLayout that asks clickTabListener before each selection. A result of true cancels the
 * selection, and false selects the tab with the indicator updated. With the default listener,
 * every tab selects normally.
 */
package mivatia.ai.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import mivatia.ai.util.ConfigLambda

class CustomTabLayout(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs, 0) {

    @Suppress("UNCHECKED_CAST") // kind 1 of ConfigLambda returns false for any argument
    var clickTabListener: (tab: Tab?) -> Boolean = ConfigLambda.falseProvider as (Tab?) -> Boolean

    override fun selectTab(tab: Tab?) {
        if (!this.clickTabListener.invoke(tab)) {
            selectTab(tab, true)
        }
    }
}
