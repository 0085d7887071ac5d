package mivatia.ai.jobs

import android.view.View
import app.roles.RoleRepository
import com.google.android.material.tabs.TabLayout
import mivatia.ai.R
import mivatia.ai.ui.chat.ChatDetailNewActivity
import mivatia.ai.ui.main.MainFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 6: a signed-in user's CREATE tab asks the new role's gender and opens the role wizard: character info, a generated avatar, its confirmation, and the preview that creates the role. */
@RunWith(RobolectricTestRunner::class)
class CreateJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theCreateTabWizardCreatesARoleWithAGeneratedAvatar() {
        val main = AppStart.loggedIn()
        AppStart.signIn(main)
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
        info.findViewById<View>(R.id.tv_confirm)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Next keeps the character info and moves on to the avatar
        assertTrue(wizard.supportFragmentManager.fragments.single() is CreateAvatarViaFragment)
        val saved = CreateCharInfoStep("").data as CreateCharInfoStep.Data
        assertEquals("Harbor Pilot", saved.name)
        assertEquals("Welcome aboard.", saved.prologue)
        // a prompt and Generate submit the avatar job; the generating screen follows it to the generated avatar
        val avatar = wizard.supportFragmentManager.fragments.single().requireView()
        avatar.findViewById<android.widget.EditText>(R.id.et)!!.setText("a pilot in a yellow coat")
        avatar.findViewById<View>(R.id.tv_generate)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(wizard.supportFragmentManager.fragments.single() is CreateAvatarGenerateFragment)
        assertTrue(AppStart.runUntil(1500) { wizard.supportFragmentManager.fragments.singleOrNull() is CreateAvatarSucceededFragment })
        // the picked avatar is confirmed; the preview's Create uploads the card, creates the role and opens its chat
        wizard.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(wizard.supportFragmentManager.fragments.single() is CreateAvatarConfirmFragment<*>)
        wizard.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.ll_confirm)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(wizard.supportFragmentManager.fragments.single() is CreateAvatarPreviewFragment)
        wizard.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.tv_create)!!.performClick()
        assertTrue(AppStart.runUntil { wizard.isFinishing })
        val chat = shadowOf(wizard).nextStartedActivity!!
        assertEquals(ChatDetailNewActivity::class.java.name, chat.component!!.className)
        val roleId = chat.getIntExtra("role_id", -1)
        assertEquals("Harbor Pilot", RoleRepository.characterCache[roleId]!!.name)
    }
}
