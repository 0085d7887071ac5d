package mivatia.ai.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserPrefs
import mivatia.ai.arch.db.entity.ConvSessionEntity
import chat.storage.ConvDao
import com.drake.brv.utils.models
import kotlinx.coroutines.runBlocking
import mivatia.ai.R
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.ui.chat.ChatDetailActivity
import mivatia.ai.ui.chatted.ChattedFragment
import mivatia.ai.ui.dialog.UsageRemainDialog
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.vip.VipShopExActivity
import mivatia.ai.ui.dialog.UpgradeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * As a user meets it: the day's free uses run out and the unlock dialog's rewarded ad adds
 * more through the server; the stored chat's usage dialog opens the shop or closes.
 */
@RunWith(RobolectricTestRunner::class)
class UsageQuotaJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun anExhaustedQuotaOpensTheAdDialogAndTheUsageDialogOpensTheShopOrCloses() {
        System.setProperty("mivatia.server.freeUses", "1")
        try {
            val main = AppStart.loggedIn()
            val home = AppStart.homeTab(main)
            val view = home.requireView()
            val pager = view.findViewById<ViewPager2>(R.id.viewpager)!!
            fun page() = home.charPageAdapter!!.findFragmentAt(pager.currentItem)!!
            // a free role (a paid one answers "no uses" instead of the request limit)
            while (page().chatHelper.role.paid) {
                pager.setCurrentItem(pager.currentItem + 1, false)
                AppStart.runUntil { home.charPageAdapter!!.findFragmentAt(pager.currentItem)?.view != null }
            }
            val list = page().requireView().findViewById<View>(R.id.main_rv)!!
            // the question is stored and the row after it (the list is newest first) is its finished reply
            fun answered(question: String): Boolean {
                val session = list.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity? ?: return false
                val rows = runBlocking { ConvDao.getInstance().getAllBySession(session.id) }
                val asked = rows.indexOfFirst { it.role == 1 && it.content == question }
                return asked > 0 && rows[asked - 1].let { it.role == 2 && it.state == 0 && it.content.isNotEmpty() }
            }
            fun send(text: String) {
                view.findViewById<EditText>(R.id.inputField)!!.setText(text)
                view.findViewById<View>(R.id.sendButton)!!.performClick()
            }
            // the day's one free use
            send("Hello there")
            assertTrue(AppStart.runUntil { answered("Hello there") })
            // none left: the next question meets the server's request limit, and the unlock dialog opens
            send("One more thing")
            var dialog: AdDialog? = null
            assertTrue(AppStart.runUntil { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AdDialog>().firstOrNull(); dialog != null })
            // its ad loads, plays and rewards; the server grants the uses and the chat goes on
            dialog!!.findViewById<View>(R.id.view_watch_add)!!.performClick()
            assertTrue(AppStart.runUntil(200) { !dialog!!.isShowing && UserPrefs.getUsage() > 0 })
            // a tap a moment later (the send button ignores a second tap within its click window);
            // the claimed reward also lets the refused question's waiting answer be fetched, in its own time
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            send("Now tell me more")
            val replied = AppStart.runUntil { answered("Now tell me more") && answered("One more thing") }
            val session = list.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity?
            assertTrue("no reply after the reward: " + session?.let { s -> runBlocking { ConvDao.getInstance().getAllBySession(s.id) }.map { "${it.role}/${it.state}/${it.flag}: ${it.content}" } } +
                ", usage " + UserPrefs.getUsage() + ", dialogs " + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.javaClass.simpleName }, replied)

            // the stored chat's usage counter
            val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            shell.goHistory(false)
            lateinit var chats: RecyclerView
            assertTrue(AppStart.runUntil {
                val page = shell.childFragmentManager.fragments.filterIsInstance<ChattedFragment>().firstOrNull()
                page?.view?.findViewById<RecyclerView>(R.id.main_rv)?.also { chats = it }?.models?.isNotEmpty() == true
                    && chats.childCount > 0
            })
            chats.getChildAt(0).findViewById<View>(R.id.layout)!!.performClick()
            val stored = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(main).nextStartedActivity!!).setup().get()
            // the uses counter opens the usage dialog
            fun openDialog(): UsageRemainDialog {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                stored.findViewById<View>(R.id.counts_group)!!.performClick()
                return ShadowDialog.getLatestDialog() as UsageRemainDialog
            }
            // Go Pro opens the shop
            openDialog().findViewById<View>(R.id.view_go_pro)!!.performClick()
            assertEquals(VipShopExActivity::class.java.name, shadowOf(stored).nextStartedActivity?.component?.className)
            // the close icon closes it
            val usage = openDialog()
            usage.findViewById<View>(R.id.iv_close)!!.performClick()
            assertTrue(AppStart.runUntil { !usage.isShowing })
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it is UpgradeDialog })
        } finally {
            System.clearProperty("mivatia.server.freeUses")
        }
    }
}
