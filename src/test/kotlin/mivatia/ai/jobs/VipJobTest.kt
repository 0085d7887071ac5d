package mivatia.ai.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mivatia.ai.R
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.me.MeFragment
import mivatia.ai.ui.vip.VipShopExActivity
import app.ads.gate.VipManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The Me tab's Go Pro card opens the VIP shop, whose subscribe button meets a store that sells nothing here. */
@RunWith(RobolectricTestRunner::class)
class VipJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theMeTabsProCardOpensTheShopWhereBillingAnswersUnpaid() {
        val main = AppStart.loggedIn()
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.goAccount(false)
        var me: MeFragment? = null
        assertTrue(AppStart.runUntil { me = shell.childFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull(); me?.view != null })
        me!!.requireView().findViewById<View>(R.id.tv_go_pro)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VipShopExActivity::class.java.name, intent?.component?.className)
        // the shop's ViewHeightSyncListener sets a height on every layout, which asks for the next
        // one (a device lays the shop out on every frame): frames stop so that idling ends
        ShadowChoreographer.setPaused(true)
        val shop = Robolectric.buildActivity(VipShopExActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // the rights list's first row reads its right
        val rights = shop.findViewById<RecyclerView>(R.id.rv_rights)!!
        assertEquals(shop.getString(R.string.gk), rights.getChildAt(0)?.findViewById<TextView>(R.id.tv_feature)?.text?.toString())
        // billing answers unpaid: the store has no product to sell, and the shop says so
        shop.findViewById<View>(R.id.view_subscribe)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(shop.getString(R.string.purchase_unknow), ShadowToast.getTextOfLatestToast())
        assertFalse(VipManager.isVip())
    }
}
