/*
 * Builds the intent a role push tap would send to SplashActivity, with a minimum app version of
 * "99". It starts the MainActivity the splash launched and lets 12 seconds of main-looper time
 * pass. It then taps start and waits until an UpgradeDialog is the latest dialog and is showing.
 */
package mivatia.ai.jobs

import android.content.Intent
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.dialog.UpgradeDialog
import mivatia.ai.ui.splash.SplashActivity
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

/** A role push that needs a newer app version opens the app, whose main screen asks for the upgrade. */
@RunWith(RobolectricTestRunner::class)
class UpgradeJobTest {
    @get:Rule
    val server = LocalServerRule()

    @Test
    fun pushNeedingANewerVersionShowsTheUpgradeDialog() {
        val tap = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("action", "1")
            .putExtra("role_id", "1001")
            .putExtra("android_app_min_version", "99")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Virtual time, so delayed startup work posted to the main thread runs before the tap.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        AppStart.tapStart(main)
        assertTrue(AppStart.runUntil { ShadowDialog.getLatestDialog() is UpgradeDialog && ShadowDialog.getLatestDialog().isShowing })
    }
}
