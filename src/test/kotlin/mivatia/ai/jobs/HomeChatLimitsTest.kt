package mivatia.ai.jobs

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import mivatia.ai.R
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.chat.input.VoiceRecognizeDialog
import mivatia.ai.ui.dialog.GetMoreDialog
import mivatia.ai.ui.home.ChatGuard
import mivatia.ai.ui.vip.VipShopExActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** On the home tab: a too-short voice press tells so and the notice closes; past the free regenerations, Go Pro opens the shop. */
@RunWith(RobolectricTestRunner::class)
class HomeChatLimitsTest {
    @get:Rule
    val server = LocalServerRule()

    private fun list(main: MainActivity): RecyclerView =
        AppStart.homeTab(main).findCurrentFragment()!!.requireView().findViewById(R.id.main_rv)!!

    /** Taps regenerate on the reply's row. */
    private fun regenerate(main: MainActivity) {
        val rv = list(main)
        val index = rv.models!!.indexOfLast { it is AnsModel }
        val position = (rv.adapter as BindingAdapter).headerCount + index
        rv.scrollToPosition(position)
        // the row takes the finished answer's layout, the one with regenerate
        assertTrue(AppStart.runUntil(20) { rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.iv_regenerate) != null })
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_regenerate)!!.performClick()
    }

    @Test
    fun aTooShortVoiceNoticeClosesAndGoProOpensTheShop() {
        val main = AppStart.loggedIn()
        AppStart.chatOnHome(main, "Tell me about the ocean waves")
        assertTrue(AppStart.runUntil { !ChatGuard.isGenerating.get() })
        val home = AppStart.homeTab(main).requireView()

        // voice: a press released at once shows the "too short" notice, which closes by itself
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        home.findViewById<View>(R.id.switchInputIcon)!!.performClick()
        AppStart.runUntil(5) { false }
        val hint = home.findViewById<View>(R.id.inputField)!!
        val now = SystemClock.uptimeMillis()
        hint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        hint.performLongClick()
        AppStart.runUntil(5) { false }
        hint.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 5f, 5f, 0))
        var notice: VoiceRecognizeDialog? = null
        assertTrue(AppStart.runUntil(20) { notice = ShadowDialog.getLatestDialog() as? VoiceRecognizeDialog; notice?.isShowing == true })
        assertEquals(View.VISIBLE, notice!!.findViewById<View>(R.id.tv_fail)!!.visibility)
        // it stays two seconds
        assertTrue(AppStart.runUntil(400) { !notice!!.isShowing })

        // the free regenerations are used up; the next one offers Go Pro, which opens the shop
        repeat(3) {
            regenerate(main)
            assertTrue(AppStart.runUntil { !ChatGuard.isGenerating.get() && (list(main).models!!.last { m -> m is AnsModel } as AnsModel).data.state == 0 })
            AppStart.runUntil(5) { false }
        }
        regenerate(main)
        val limit = ShadowDialog.getLatestDialog() as GetMoreDialog
        assertTrue(limit.isShowing)
        limit.findViewById<View>(R.id.ve4)!!.performClick()
        assertEquals(VipShopExActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
