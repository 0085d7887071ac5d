package mivatia.ai.jobs

import android.app.NotificationManager
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mivatia.ai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * After the first login, on a phone with notifications off: the gender and age sheet,
 * then the first-start ad, after which the main screen's cover goes, then the notification
 * permission; each once.
 */
@RunWith(RobolectricTestRunner::class)
class AfterLoginJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun theUserInfoSheetTheFirstStartAdAndTheNotificationAskComeOnceAfterLogin() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = AppStart.loggedIn()
        fun sheets() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.rv3) != null }
        // the gender and age sheet: a gender and an age enable Save, which sends them and closes it
        assertTrue(AppStart.runUntil { sheets().any { it.isShowing } })
        val sheet = sheets().single()
        sheet.findViewById<RecyclerView>(R.id.rv3)!!.getChildAt(0).performClick()
        sheet.findViewById<RecyclerView>(R.id.rv4)!!.getChildAt(1).performClick()
        // the first age range (18-24) enables the button too
        sheet.findViewById<RecyclerView>(R.id.rv4)!!.getChildAt(0).performClick()
        assertTrue(sheet.findViewById<View>(R.id.option)!!.isEnabled)
        sheet.findViewById<View>(R.id.option)!!.performClick()
        assertTrue(AppStart.runUntil { !sheet.isShowing })
        // the first-start ad plays and closes; the cover over the main screen goes with it
        val cover = main.findViewById<View>(R.id.coverView)!!
        assertTrue(AppStart.runUntil { cover.visibility != View.VISIBLE })
        // then the notification permission is asked for
        assertTrue(AppStart.runUntil { shadowOf(main).lastRequestedPermission != null })
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals("android.permission.POST_NOTIFICATIONS", ask.requestedPermissions.single())
        // the system's permission dialog answers: granted
        shadowOf(app).grantPermissions(ask.requestedPermissions.single())
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(1, sheets().size)
        assertTrue(shadowOf(main).lastRequestedPermission === ask)
    }
}
