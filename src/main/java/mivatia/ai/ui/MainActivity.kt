package mivatia.ai.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogQueue
import app.dialog2.PriorityDialog
import app.dialog2.PriorityDialogManager
import app.events.EventBus
import app.main.SurveyController
import app.main.SurveyFetcher
import app.prefs.UserPrefs
import app.startup.MainHost
import com.facebook.internal.j_2
import events.AppEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivatia.ai.R
import mivatia.ai.base.dialog.priority.Page
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityMainBinding
import mivatia.ai.ui.dialog.NotificationAccessDialog
import mivatia.ai.ui.main.MainFragment
import mivatia.ai.ui.splash.LoginFragment
import mivatia.ai.ui.splash.SplashFragment
import startup.StartupHost

/**
 * The main screen's activity. Its container always holds [MainFragment] (tag "MainFragment"); on
 * a launch that asks for the splash ([j_2.g]) a [SplashFragment] is shown on top of it, and a user
 * who has not logged in yet gets the [LoginFragment] on top (after the splash, if any). While one
 * of them is on top, [j_2.c] (splash) or [j_2.d] (login) is set, which keeps MainFragment from
 * binding its pager and the dialog manager from showing dialogs.
 */
class MainActivity : MivaTiaBaseActivity<ActivityMainBinding>(), StartupHost, MainHost {

    companion object {
        const val TAG_MAIN = "MainFragment"
    }

    /** Hosts the survey popup, which this screen's dialog queue shows; the survey page reports back here. */
    private val surveyController = SurveyController(this)

    /** Launcher for a runtime permission request; set [permissionCallback] before launching. */
    val permissionLauncher: ActivityResultLauncher<String>
        get() = requestPermissionLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A push that needs a newer app version (AppEvent 1, posted when it opens the app) queues
        // the upgrade dialog, which the dialog manager makes when it shows it.
        EventBus.get(AppEvent::class.java).observe(this) { event ->
            if (event.type == 1) {
                DialogQueue.enqueue(PriorityDialog(1, null, 1))
                refresh()
            }
        }
        val restoredMain = supportFragmentManager.findFragmentByTag(TAG_MAIN)
        if (savedInstanceState != null && restoredMain != null) {
            // Recreated: the fragments come back by themselves; the flags follow the top one.
            val top = supportFragmentManager.findFragmentById(R.id.container)
            j_2.c = top is SplashFragment
            j_2.d = top is LoginFragment
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        val overlay: Fragment? = when {
            j_2.g -> SplashFragment()
            !UserPrefs.hasLogged() -> LoginFragment()
            else -> null
        }
        // The flags are set before MainFragment builds its view, which reads them.
        j_2.c = overlay is SplashFragment
        j_2.d = overlay is LoginFragment
        transaction.add(R.id.container, MainFragment(), TAG_MAIN)
        if (overlay != null) {
            transaction.add(R.id.container, overlay, overlay::class.java.simpleName)
        }
        transaction.commitNowAllowingStateLoss()
        // With notifications off, the main page asks for them once it is on top.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            DialogQueue.enqueue(PriorityDialog(3, NotificationAccessDialog(), 4, Page.MAIN))
        }
        // Asks the server once per launch whether a survey is out for this install's age.
        lifecycleScope.launch(Dispatchers.IO) { SurveyFetcher(surveyController).fetch() }
    }

    private fun mainFragment(): MainFragment? =
        supportFragmentManager.findFragmentByTag(TAG_MAIN) as? MainFragment

    /**
     * The splash is done: it leaves the container; a user who has not logged in gets the login
     * screen next, any other user the main screen (its pager is bound now).
     */
    override fun onSplashFinished(fragment: Fragment) {
        j_2.g = false
        if (isFinishing || isDestroyed) return
        attachFragment(fragment)
        if (!UserPrefs.hasLogged()) {
            j_2.d = true
            supportFragmentManager.beginTransaction()
                .add(R.id.container, LoginFragment(), LoginFragment::class.java.simpleName)
                .commitNowAllowingStateLoss()
        } else {
            mainFragment()?.onSplashClose()
        }
        refresh()
    }

    /**
     * Removes the finished start-up screen [fragment] (splash or login) from the container at once
     * and clears its "showing" flag, so the main screen below is on top again.
     */
    override fun attachFragment(fragment: Fragment) {
        when (fragment) {
            is SplashFragment -> j_2.c = false
            is LoginFragment -> j_2.d = false
        }
        if (!fragment.isAdded || supportFragmentManager.isDestroyed) return
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitNowAllowingStateLoss()
    }

    /** Tells the dialog manager which page is now on top (main, or disabled under splash/login). */
    override fun refresh() {
        PriorityDialogManager.onActivityChanged(this)
    }
}
