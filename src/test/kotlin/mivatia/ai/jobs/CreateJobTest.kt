package mivatia.ai.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roles.RoleRepository
import com.google.android.material.tabs.TabLayout
import mivatia.ai.R
import mivatia.ai.ui.chat.ChatDetailNewActivity
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.me.MeFragment
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.step.CreateCharInfoStep
import mivatia.ai.ui.role.create.ui.CreateAvatarConfirmFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarGenerateFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarPreviewFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarSucceededFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarViaFragment
import mivatia.ai.ui.role.create.ui.CreateCharInfoFragment
import mivatia.ai.ui.views.widget.CountLimitMultiInput
import mivatia.ai.ui.views.widget.CountLimitSingleInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A signed-in user's CREATE tab asks the new role's gender and opens the role wizard: character info, a generated avatar, its confirmation, and the preview that creates the role. */
@RunWith(RobolectricTestRunner::class)
class CreateJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theCreateTabWizardCreatesARoleWithAGeneratedAvatar() {
        val main = AppStart.loggedIn()
        AppStart.signIn(main)
        // signed in without a role, the Me tab offers its create row, which shows
        val meList = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<MeFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_character)!!
        assertTrue(AppStart.runUntil { meList.getChildAt(0)?.findViewById<View>(R.id.create_button)?.let { it.isShown && it.height > 0 } == true })
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        shell.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.view.performClick()
        val gender = ShadowDialog.getLatestDialog()!!
        gender.findViewById<View>(R.id.ll_female)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        gender.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RoleCreateActivity::class.java.name, intent?.component?.className)
        val wizard = Robolectric.buildActivity(RoleCreateActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // a new role starts at its character info, with the gender picked in the sheet; the user fills it in
        assertTrue(wizard.supportFragmentManager.fragments.single() is CreateCharInfoFragment<*>)
        assertEquals(1, (CreateCharInfoStep("").data as CreateCharInfoStep.Data).gender)
        val info = wizard.supportFragmentManager.fragments.single().requireView()
        info.findViewById<CountLimitSingleInput>(R.id.input_name)!!.setInputText("Harbor Pilot")
        info.findViewById<CountLimitMultiInput>(R.id.input_intro)!!.setInputText("Guides ships into port")
        info.findViewById<CountLimitMultiInput>(R.id.input_prologue)!!.setInputText("Welcome aboard.")
        info.findViewById<CountLimitMultiInput>(R.id.input_des)!!.setInputText("A calm pilot")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // the tag chooser loads the server's tags; the first one is picked and saved to the role's info
        info.findViewById<View>(R.id.cl_tags)!!.performClick()
        val tagsSheet = (wizard.supportFragmentManager.fragments.single() as CreateCharInfoFragment<*>).tagsDialog.dialog
        val tagRows = tagsSheet.findViewById<RecyclerView>(R.id.rv_tags)!!
        assertTrue(AppStart.runUntil { (0 until tagRows.childCount).any { tagRows.getChildAt(it).id == R.id.main } })
        val firstTag = (0 until tagRows.childCount).map { tagRows.getChildAt(it) }.first { it.id == R.id.main } as TextView
        firstTag.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tagsSheet.findViewById<View>(R.id.tv_save)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val pickedTag = (wizard.supportFragmentManager.fragments.single() as CreateCharInfoFragment<*>).data.tags!!.single()
        assertEquals(firstTag.text.toString(), pickedTag.name)
        info.findViewById<View>(R.id.tv_confirm)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Next keeps the character info and moves on to the avatar
        assertTrue(wizard.supportFragmentManager.fragments.single() is CreateAvatarViaFragment)
        val saved = CreateCharInfoStep("").data as CreateCharInfoStep.Data
        assertEquals("Harbor Pilot", saved.name)
        assertEquals("Welcome aboard.", saved.prologue)
        // a prompt and Generate submit the avatar job; the generating screen follows it to the generated avatar
        val via = wizard.supportFragmentManager.fragments.single() as CreateAvatarViaFragment
        val avatar = via.requireView()
        // a style other than the default is picked from the style row
        val styles = avatar.findViewById<RecyclerView>(R.id.rv_style)!!
        styles.getChildAt(1)!!.findViewById<View>(R.id.root)!!.performClick()
        val pickedStyle = via.styleHelper.selectedStyleId
        assertTrue(pickedStyle != via.styleHelper.defaultStyleId)
        avatar.findViewById<android.widget.EditText>(R.id.et)!!.setText("a pilot in a yellow coat")
        avatar.findViewById<View>(R.id.tv_generate)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(wizard.supportFragmentManager.fragments.single() is CreateAvatarGenerateFragment)
        val succeeded = AppStart.runUntil(1500) { wizard.supportFragmentManager.fragments.singleOrNull() is CreateAvatarSucceededFragment }
        assertTrue("the generating page did not end on the succeeded one: " + wizard.supportFragmentManager.fragments.map { it.javaClass.simpleName }, succeeded)
        // the generated avatar shows on its page
        val photoPage = { wizard.supportFragmentManager.fragments.single().requireView().findViewById<android.widget.ImageView>(R.id.photoImage) }
        assertTrue(AppStart.runUntil { photoPage()?.drawable != null })
        // the picked avatar is confirmed; the preview's Create uploads the card, creates the role and opens its chat
        wizard.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val confirm = wizard.supportFragmentManager.fragments.single() as CreateAvatarConfirmFragment<*>
        // Upload re-picks the profile photo: the gallery's pick goes to the crop screen, whose Done
        // result becomes the profile
        val photo = java.io.File(wizard.cacheDir, "picked.png").apply {
            val bmp = android.graphics.Bitmap.createBitmap(120, 160, android.graphics.Bitmap.Config.ARGB_8888)
            bmp.eraseColor(0xFF3366AA.toInt())
            outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        confirm.requireView().findViewById<View>(R.id.tv_upload)!!.performClick()
        val pick = shadowOf(wizard).nextStartedActivityForResult!!
        shadowOf(wizard).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val cropStart = shadowOf(wizard).nextStartedActivityForResult!!
        val crop = Robolectric.buildActivity(com.renrafen.crop.EditCropActivity::class.java, cropStart.intent).setup().get()
        // Done once the picked image shows in the crop window
        val cropView = crop.findViewById<com.renrafen.crop.view.CropImageView>(R.id.cropImageView)!!
        assertTrue(AppStart.runUntil { cropView.getCroppedImage() != null })
        crop.findViewById<View>(R.id.doneButton)!!.performClick()
        assertTrue(AppStart.runUntil { crop.isFinishing })
        shadowOf(wizard).receiveResult(cropStart.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val cropped = shadowOf(crop).resultIntent.getStringExtra("result_crop_file_path")!!
        assertEquals(cropped, confirm.data.profileData!!.compat().res)
        confirm.requireView().findViewById<View>(R.id.ll_confirm)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(wizard.supportFragmentManager.fragments.single() is CreateAvatarPreviewFragment)
        wizard.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tv_create)!!.performClick()
        assertTrue(AppStart.runUntil { wizard.isFinishing })
        val chat = shadowOf(wizard).nextStartedActivity!!
        assertEquals(ChatDetailNewActivity::class.java.name, chat.component!!.className)
        val roleId = chat.getIntExtra("role_id", -1)
        assertEquals("Harbor Pilot", RoleRepository.characterCache[roleId]!!.name)
        assertEquals(listOf(pickedTag.id), RoleRepository.characterCache[roleId]!!.tags!!.map { it.id })

        // the Me tab lists the new role; its menu's Edit opens the wizard on the role's preview
        shell.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(4)!!.view.performClick()
        val me = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<MeFragment>().single()
        val roles = me.requireView().findViewById<RecyclerView>(R.id.rv_character)!!
        val row = { roles.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Harbor Pilot" } }
        assertTrue(AppStart.runUntil { row() != null })
        // the row and its More button show, the name above its status
        assertTrue(row()!!.findViewById<View>(R.id.item_main)!!.height > 0 && row()!!.findViewById<View>(R.id.iv_more)!!.width > 0)
        assertTrue(row()!!.findViewById<View>(R.id.tv_name)!!.bottom <= row()!!.findViewById<View>(R.id.tv_msg)!!.top)
        row()!!.findViewById<View>(R.id.iv_more)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(R.id.action_edit)!!.performClick()
        val editIntent = shadowOf(main).nextStartedActivity!!
        val editor = Robolectric.buildActivity(RoleCreateActivity::class.java, editIntent).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(editor.supportFragmentManager.fragments.single() is CreateAvatarPreviewFragment)
        // Edit -> Intro opens the role's info filled in; a new name, Next, then the preview saves the edit
        editor.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tv_edit)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(R.id.ll_intro)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val editInfo = editor.supportFragmentManager.fragments.single() as CreateCharInfoFragment<*>
        val nameInput = editInfo.requireView().findViewById<CountLimitSingleInput>(R.id.input_name)!!
        assertEquals("Harbor Pilot", nameInput.input)
        nameInput.setInputText("Harbor Captain")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        editInfo.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(editor.supportFragmentManager.fragments.single() is CreateAvatarPreviewFragment)
        editor.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tv_create)!!.performClick()
        assertTrue(AppStart.runUntil { editor.isFinishing })
        // the server holds the edit: the Me tab's list, fetched again, shows the new name
        me.viewModel.loadChatted(true)
        assertTrue(AppStart.runUntil { roles.getChildAt(0)?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Harbor Captain" })
    }
}
