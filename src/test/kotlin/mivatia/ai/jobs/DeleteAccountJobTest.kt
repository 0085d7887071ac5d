/*
 * Drives a signed-in user through account deletion under Robolectric, with a local server rule
 * running for the test. The path goes from the main activity's Me page to the settings icon, which
 * starts the settings activity. From there it clicks account security, delete account, the armed
 * delete button and the confirm dialog's third button, in that order. The main looper is advanced
 * by virtual time between these clicks. The test passes only if the settings activity starts
 * finishing and AuthManager then reports no registered user.
 */
package mivatia.ai.jobs

import android.view.View
import app.login.AuthManager
import mivatia.ai.R
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.me.MeFragment
import mivatia.ai.ui.me.SettingsActivity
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

/** A signed-in user deletes the account from the settings' account page. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun aSignedInUserDeletesTheAccountFromTheSettings() {
        val main = AppStart.loggedIn()
        AppStart.signIn(main)
        val shell = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val me = shell.childFragmentManager.fragments.filterIsInstance<MeFragment>().first()
        me.requireView().findViewById<View>(R.id.iv_setting)!!.performClick()
        // Robolectric only records the started intent, so the settings activity is built and set
        // up by hand from it; nextStartedActivity also removes that intent from the queue.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.account_security)!!.performClick()
        // Advances the main looper one second of virtual time so work queued by the account page
        // click runs before delete_account is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settings.findViewById<View>(R.id.delete_account)!!.performClick()
        // the delete button arms after its countdown, then asks for a confirmation
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        settings.findViewById<View>(R.id.tv_delete)!!.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.third_text)!!.performClick()
        // Finishing the settings screen is the sign the deletion went through; the registration
        // check only makes sense after it.
        assertTrue(AppStart.runUntil { settings.isFinishing })
        assertFalse(AuthManager.isRegistered())
    }
}
