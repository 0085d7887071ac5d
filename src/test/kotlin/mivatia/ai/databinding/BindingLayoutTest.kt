package mivatia.ai.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import mivatia.ai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MivaTia)
    )

    @Test
    fun bindingsInflateTheirLayoutsByTheFixedNumbersAndFindTheirViews() {
        val splash = ActivitySplashBinding.inflate(inflater)
        assertSame(splash.root, splash.container)
        assertEquals("activity_splash", splash.root.resources.getResourceEntryName(2131558450))

        val discover = FragmentDiscoverBinding.inflate(inflater)
        assertEquals(2131363061, discover.viewPager.id)
        assertSame(discover.tabLayout, discover.root.findViewById(discover.tabLayout.id))
        assertEquals("viewpager", discover.root.resources.getResourceEntryName(discover.viewPager.id))
    }
}
