package mivatia.ai.jobs

import android.content.ClipboardManager
import android.content.Intent
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.chat.message.DrawAnsModel
import chat.storage.ConvDao
import kotlinx.coroutines.runBlocking
import mivatia.ai.ui.dialog.DrawAdDialog
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.utils.models
import mivatia.ai.R
import mivatia.ai.arch.net.role.ExampleArt
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.chat.draw.DrawActivity
import mivatia.ai.ui.discover.DiscoverFragment
import mivatia.ai.ui.main.MainFragment
import app.gallery.NavBarObserverHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView

/** A drawing role's chat is the draw screen, where a prompt sent is drawn by the server; the picture row's preview, More and Redraw work. */
@RunWith(RobolectricTestRunner::class)
class DrawJobTest {
    @get:Rule
    val server = LocalServerRule()

    @After
    fun plainUsers() {
        System.clearProperty("mivatia.server.newUsersPro")
    }

    @Test
    fun aPromptSentIsDrawnAndShownThenShareStopClearAndBackWork() {
        System.setProperty("mivatia.server.newUsersPro", "true")
        val draw = DrawScreen.open()
        // the role's example cards show their pictures; a tap has the first example drawn, and its picture shows
        val list = draw.findViewById<RecyclerView>(R.id.main_rv)
        val card = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.first_item) }
        assertTrue(AppStart.runUntil { card()?.findViewById<ImageView>(R.id.iv_image)?.drawable != null })
        val example = draw.drawContentHelper.promptState.list.first() as ExampleArt
        card()!!.performClick()
        val picture = DrawScreen.waitForRow(draw, 0)
        assertEquals(example.prompt.trim(), (list.models!!.first() as DrawAnsModel).drawTask.prompt)
        assertTrue(AppStart.runUntil { picture().findViewById<ImageView>(R.id.iv_content)?.drawable != null })

        // the picture's Save puts it in the gallery; its Share saves it and puts the file's path on the clipboard
        picture().findViewById<View>(R.id.iv_download).performClick()
        assertTrue(AppStart.runUntil { ShadowToast.getTextOfLatestToast() == draw.getString(R.string.img_saved_success) })
        assertEquals(1, shadowOf(draw.contentResolver).insertStatements.count { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })
        picture().findViewById<View>(R.id.iv_share).performClick()
        val clipboard = draw.getSystemService(ClipboardManager::class.java)
        assertTrue(AppStart.runUntil { clipboard.primaryClip?.getItemAt(0)?.text?.contains("/files/share/") == true })

        // the picture opens the photo preview over the screen; its Back closes it
        picture().findViewById<View>(R.id.iv_content).performClick()
        val decor = draw.window.decorView as ViewGroup
        var preview: PhotoPreviewView? = null
        assertTrue(AppStart.runUntil(30) {
            preview = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<PhotoPreviewView>().firstOrNull()
            preview?.binding?.viewPager?.adapter?.itemCount == 1
        })
        preview!!.binding!!.imageView.performClick()
        assertTrue(AppStart.runUntil(30) { preview!!.parent == null })
        // the row's More opens its menu, whose Report offers reasons; a reason starts the report mail. Redraw draws the prompt again
        picture().findViewById<View>(R.id.iv_more).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(menu?.isShowing == true)
        menu.contentView.findViewById<View>(R.id.tv_report).performClick()
        val reasons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_samples)
        assertTrue(AppStart.runUntil { reasons.findViewHolderForAdapterPosition(0) != null })
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(draw).nextStartedActivity.action)
        picture().findViewById<View>(R.id.iv_recreate).performClick()
        assertTrue(AppStart.runUntil { (draw.findViewById<RecyclerView>(R.id.main_rv).models?.firstOrNull() as? DrawAnsModel)?.state == 2 })
        DrawScreen.waitForRow(draw, 0)

        // share hands the list's picture to the chooser
        draw.findViewById<View>(R.id.iv_share).performClick()
        assertTrue(AppStart.runUntil { shadowOf(draw).peekNextStartedActivity() != null })
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(draw).nextStartedActivity.action)

        // stop (after its confirmation) marks the running drawing stopped
        DrawScreen.send(draw, "a long winding river under a lilac evening sky")
        val stopBar = draw.findViewById<View>(R.id.stop_generate)
        assertTrue(AppStart.runUntil { stopBar.visibility == View.VISIBLE })
        stopBar.findViewById<View>(R.id.ll_click).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.third_text).performClick()
        DrawScreen.waitForRow(draw, 3)
        assertTrue(AppStart.runUntil { stopBar.visibility == View.GONE })

        // clear asks first; its Delete empties the list and the session's rows
        draw.findViewById<View>(R.id.iv_clean).performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(draw.getString(R.string.string_delete), ask.findViewById<TextView>(R.id.third_text).text.toString())
        ask.findViewById<View>(R.id.third_text).performClick()
        assertTrue(AppStart.runUntil {
            list.models.isNullOrEmpty() && runBlocking { ConvDao.getInstance().getAllBySession(draw.conversationId) }.isEmpty()
        })
        assertEquals(View.GONE, draw.findViewById<View>(R.id.iv_clean).visibility)

        // back leaves the screen
        draw.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(draw.isFinishing)
    }
}

/** For a user without VIP: Generate offers the draw ad dialog, whose watch button plays the ad; its reward draws the prompt. */
@RunWith(RobolectricTestRunner::class)
class DrawAdJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun generateOffersTheAdDialogWhoseRewardDrawsThePrompt() {
        val draw = DrawScreen.open()
        DrawScreen.send(draw, "a red kite over the sea")
        var dialog: DrawAdDialog? = null
        assertTrue(AppStart.runUntil { dialog = ShadowDialog.getShownDialogs().filterIsInstance<DrawAdDialog>().firstOrNull(); dialog != null })
        // its watch button (the bottom overlay)
        dialog!!.findViewById<View>(R.id.ad_native_root)!!.performClick()
        assertTrue(AppStart.runUntil(200) { !dialog!!.isShowing })
        // the ad's reward draws the prompt
        val picture = DrawScreen.waitForRow(draw, 0)
        assertTrue(AppStart.runUntil { picture().findViewById<ImageView>(R.id.iv_content)?.drawable != null })
    }
}

/** A drawing left running when the screen closes is shown again, and finishes, when it opens again. */
@RunWith(RobolectricTestRunner::class)
class DrawReopenJobTest {
    @get:Rule
    val server = LocalServerRule()

    @After
    fun plainUsers() {
        System.clearProperty("mivatia.server.newUsersPro")
    }

    @Test
    fun aDrawingLeftRunningIsShownAndFinishesWhenTheScreenOpensAgain() {
        System.setProperty("mivatia.server.newUsersPro", "true")
        val draw = DrawScreen.open()
        DrawScreen.send(draw, "two foxes reading a map by lantern light")
        DrawScreen.waitForRow(draw, 0)
        // a long prompt: the local server draws it for about 6 s, so it still runs when the screen closes
        val castle = "a castle made of glass on a hill above a sleeping town, its towers lit by the first winter light, " +
            "snow on its bridges and lanterns along its walls"
        DrawScreen.send(draw, castle)
        val list = draw.findViewById<RecyclerView>(R.id.main_rv)
        assertTrue(AppStart.runUntil { (list.models?.firstOrNull() as? DrawAnsModel)?.let { it.state == 2 && it.id != 0L } == true })
        // the stored rows carry the drawing role's type: the screen's own check finds the running drawing
        assertTrue(runBlocking { ConvDao.getInstance().replaceAllConvs() })
        // the first picture's preview is still open when the screen closes, and is let go with it
        val first = list.models!!.indexOfFirst { (it as? DrawAnsModel)?.state == 0 }
        // (a running drawing's progress scrolls the list back to it, so the scroll is asked again each round)
        assertTrue(AppStart.runUntil { list.scrollToPosition(first); list.findViewHolderForAdapterPosition(first) != null })
        list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<View>(R.id.iv_content).performClick()
        val decor = draw.window.decorView as ViewGroup
        var preview: PhotoPreviewView? = null
        assertTrue(AppStart.runUntil(30) {
            preview = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<PhotoPreviewView>().firstOrNull()
            preview?.binding?.viewPager?.adapter?.itemCount == 1
        })
        DrawScreen.controller.pause().stop().destroy()
        assertFalse(NavBarObserverHolder.observer.listeners.orEmpty().contains(preview))

        val again = Robolectric.buildActivity(DrawActivity::class.java, draw.intent).setup().get()
        DrawScreen.waitForRow(again, 0)
        val rows = again.findViewById<RecyclerView>(R.id.main_rv).models!!
        assertEquals(castle, (rows[0] as DrawAnsModel).drawTask.prompt)
        assertEquals(listOf(0, 0), rows.filterIsInstance<DrawAnsModel>().map { it.state })
    }
}

/** A prompt the server refuses leaves a failed row and a new prompt is drawn; a failed drawing's Retry puts its prompt back. */
@RunWith(RobolectricTestRunner::class)
class DrawRefusedJobTest {
    @get:Rule
    val server = LocalServerRule()

    @After
    fun plainUsers() {
        System.clearProperty("mivatia.server.newUsersPro")
    }

    @Test
    fun aRefusedPromptShowsFailedAndANewPromptIsDrawnAndRetryPutsAPromptBack() {
        System.setProperty("mivatia.server.newUsersPro", "true")
        val draw = DrawScreen.open()
        DrawScreen.send(draw, "a lighthouse in a forbiddenword storm")
        DrawScreen.waitForRow(draw, 1)
        assertTrue(AppStart.runUntil { draw.findViewById<View>(R.id.stop_generate).visibility == View.GONE })
        DrawScreen.send(draw, "a castle made of glass")
        DrawScreen.waitForRow(draw, 0)

        // with the connection lost, a drawing fails with a Retry, which puts its prompt back
        System.setProperty("mivatia.api.base", "http://127.0.0.1:1")
        val foxes = "two foxes reading a map by lantern light"
        DrawScreen.send(draw, foxes)
        val retry = DrawScreen.waitForRow(draw, 1)().findViewById<View>(R.id.iv_retry)
        System.setProperty("mivatia.api.base", server.baseUrl)
        assertTrue(AppStart.runUntil { retry.visibility == View.VISIBLE })
        retry.performClick()
        assertTrue(AppStart.runUntil { draw.findViewById<TextView>(R.id.edit).text.toString() == foxes })
    }
}

/** A style picked on the screen is the one selected in the prompt sheet; the sheet's Words row shows its words, and a tapped word goes into the prompt. */
@RunWith(RobolectricTestRunner::class)
class DrawWordsJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aPickedStyleStaysSelectedAndATappedWordGoesIntoThePrompt() {
        val draw = DrawScreen.open()
        assertTrue(AppStart.runUntil { draw.binding.textView2.text.isNotEmpty() })
        val styles = draw.findViewById<RecyclerView>(R.id.rv_style)
        styles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.root).performClick()
        draw.findViewById<View>(R.id.edit_hint).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        val sheetStyles = sheet.findViewById<RecyclerView>(R.id.rv2)
        assertTrue(AppStart.runUntil { sheetStyles.findViewHolderForAdapterPosition(1) != null })
        assertTrue(sheetStyles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.root).isSelected)
        assertTrue(sheet.isShowing)
        val words = sheet.findViewById<RecyclerView>(R.id.rv1)
        assertTrue(AppStart.runUntil { words.findViewHolderForAdapterPosition(0) != null })
        val chip = words.findViewHolderForAdapterPosition(0)!!.itemView
        val word = chip.findViewById<TextView>(R.id.tv_title)
        assertTrue(word.text.isNotBlank())
        assertTrue(chip.width < words.width / 2)
        word.performClick()
        assertEquals(word.text.toString(), sheet.findViewById<EditText>(R.id.ed).text.toString())
    }
}

/** The way to the draw screen: Discover, the category that lists the drawing role, its row. */
object DrawScreen {
    const val DRAWING_ROLE = 1007

    lateinit var controller: ActivityController<DrawActivity>

    fun open(): DrawActivity {
        val main = AppStart.loggedIn()
        val intent = tapDrawingRoleOnDiscover(main)
        assertEquals(DrawActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(DrawActivity::class.java, intent).setup()
        return controller.get()
    }

    fun tapDrawingRoleOnDiscover(main: MainActivity): android.content.Intent {
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.requireView().findViewById<ViewPager2>(R.id.viewpager)!!.setCurrentItem(3, false)
        var pager: ViewPager2? = null
        assertTrue(AppStart.runUntil {
            val discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()
            pager = discover?.view?.let { find(it, ViewPager2::class.java) }
            (pager?.adapter?.itemCount ?: 0) > 1
        })
        var row: View? = null
        for (page in 0 until pager!!.adapter!!.itemCount) {
            pager!!.setCurrentItem(page, false)
            AppStart.runUntil(30) {
                val discover = shell.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
                row = discover.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_roles) }
                    .firstNotNullOfOrNull { rv ->
                        val at = rv.models?.indexOfFirst { (it as? RoleInfo)?.roleId == DRAWING_ROLE } ?: -1
                        // the user scrolls the grid down to the role
                        if (at >= 0) rv.findViewHolderForAdapterPosition(at)?.itemView ?: null.also { rv.scrollToPosition(at) } else null
                    }
                row != null
            }
            if (row != null) break
        }
        row!!.findViewById<View>(R.id.role_name)!!.performClick()
        AppStart.runUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    /** Taps the prompt line (the sheet opens), types [prompt] there, closes the sheet and taps Generate. */
    fun send(draw: DrawActivity, prompt: String) {
        assertTrue(AppStart.runUntil { draw.binding.textView2.text.isNotEmpty() })
        draw.findViewById<View>(R.id.edit_hint).requestFocus()
        shadowOf(Looper.getMainLooper()).idle() // the sheet shows
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.ed).setText(prompt)
        sheet.findViewById<View>(R.id.ve).performClick()
        AppStart.runUntil { draw.findViewById<TextView>(R.id.edit).text.toString() == prompt }
        val generate = draw.findViewById<View>(R.id.tv_generate)
        assertTrue(generate.isEnabled)
        generate.performClick()
    }

    /** Waits for the newest answer row to reach [state] (0 done, 3 stopped); gives its row view. */
    fun waitForRow(draw: DrawActivity, state: Int): () -> View {
        val list = draw.findViewById<RecyclerView>(R.id.main_rv)
        assertTrue(AppStart.runUntil(600) {
            val ans = list.models?.firstOrNull() as? DrawAnsModel
            ans?.state == state && list.findViewHolderForAdapterPosition(0) != null
        })
        return { list.findViewHolderForAdapterPosition(0)!!.itemView }
    }

    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }
}
