/*
 * Runs the root settings page. onViewCreate makes this fragment the click listener for the section
 * views, shows a fixed version string and re-renders through LoadHistoryLambda whenever the user
 * data or alias LiveData changes. onClick dispatches by view id: it opens child pages through the
 * host SettingsActivity, shows the privacy or terms dialogs, sends feedback by email with a web
 * form fallback, confirms sign-out or shows a build time toast. setPrivacy updates data collection
 * consent from a privacy level, and onVersionClick counts quick taps using lastClickTime,
 * clickCount and a main-thread handler.
 */
package mivatia.ai.ui.me.settings

import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.login.AuthManager
import com.renrafen.lib.statistical.privacy.PrivacyManager
import com.facebook.share.internal.d
import dialogs.DialogLambdas
import helpers.LoadHistoryLambda
import helpers.TtsDoneLambda
import java.text.SimpleDateFormat
import java.util.Locale
import ad.dialog.LiveDataObserver
import style.DialogStyle.DEFAULT as SignOutDialogAction
import app.prefs.UserPrefs
import app.ui.UiUtils
import mivatia.ai.MivaTiaApplication
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.databinding.FragmentSettingsBinding
import mivatia.ai.ui.me.SettingsActivity
import mivatia.ai.ui.me.ShowErrorLambda
import mivatia.ai.ui.survey.SurveyActivity
import mivatia.ai.ui.test.LocalTestActivity
import mivatia.ai.R

class SettingsFragment : MivaTiaBaseFragment<FragmentSettingsBinding>(), View.OnClickListener {

    companion object {
        /** A new root settings page. */
        @JvmStatic
        fun newInstance(): SettingsFragment = SettingsFragment()

        @Suppress("UNUSED_PARAMETER")
        private fun onSignOutClick(view: View) {
            EventTracker.trackSingle("signout_button_click", "type", "signout")
            if (AuthManager.isRegistered()) {
                val client = d.R()
                client.e()
                AuthManager.clearSession()
            }
        }
    }

    override fun onViewCreate(binding: FragmentSettingsBinding, savedInstanceState: Bundle?) {
        binding.themeSection.setOnClickListener(this)
        binding.notificationSection.setOnClickListener(this)
        binding.accountSection.setOnClickListener(this)
        binding.aboutSection.setOnClickListener(this)
        binding.privacySection.setOnClickListener(this)
        binding.logoutSection.setOnClickListener(this)
        binding.versionText.text = getBuildVersion()
        binding.languageSection.setOnClickListener(this)

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again on the next onViewCreate.
        AuthManager.userData.observe(viewLifecycleOwner, LiveDataObserver(21, LoadHistoryLambda(binding, 0)))

        UserPrefs.userLiveAlias.observe(viewLifecycleOwner, LiveDataObserver(21, LoadHistoryLambda(binding, 1)))
    }

    private fun sendFeedBack() {
        val feedbackText = UiUtils.getFeedbackText()
        // ACTION_SENDTO with a mailto: URI targets email apps. With none installed, startActivity
        // throws, and onClick catches that to open the web form.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "text/plain"

        val uri = Uri.parse("mailto:")
        intent.data = uri

        val string = getString(R.string.Feedback_about_MivaTia)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, string)
        intent.putExtra(Intent.EXTRA_TEXT, feedbackText)
        context?.startActivity(intent)
    }

    private fun getBuildVersion(): String {
        // Fixed string, not read from the package info.
        return "2.1.11.55"
    }

    private fun showPrivacy(activity: Activity) {
        val privacyManager = PrivacyManager.getInstance()
        // A TtsDoneLambda built from this fragment is the click listener for the privacy
        // description dialog.
        val onClickListener = TtsDoneLambda(this)
        privacyManager.showDescOfPrivacyDialog(activity, onClickListener)
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.account_security -> {
                if (activity != null) {
                    // Host lookup: parent fragment, then its parent, then the activity
                    val host = if (ShowErrorLambda::class.java.isInstance(parentFragment)) {
                        parentFragment as? ShowErrorLambda
                    } else if (ShowErrorLambda::class.java.isInstance(parentFragment?.parentFragment)) {
                        parentFragment?.parentFragment as? ShowErrorLambda
                    } else if (ShowErrorLambda::class.java.isInstance(activity)) {
                        activity as? ShowErrorLambda
                    } else {
                        null
                    }
                    if (host != null) {
                        val fragment = AccountFragment()
                        (host as SettingsActivity).showPage(fragment, R.string.account_security)
                    }
                }
            }

            R.id.nsfw -> {
                if (activity != null) {
                    val host = if (ShowErrorLambda::class.java.isInstance(parentFragment)) {
                        parentFragment as? ShowErrorLambda
                    } else if (ShowErrorLambda::class.java.isInstance(parentFragment?.parentFragment)) {
                        parentFragment?.parentFragment as? ShowErrorLambda
                    } else if (ShowErrorLambda::class.java.isInstance(activity)) {
                        activity as? ShowErrorLambda
                    } else {
                        null
                    }
                    if (host != null) {
                        // With needTitle false, the child page hides its switchLayout, and the
                        // page is titled with content_controls.
                        val fragment = NSFWFragmentFactory.create(NSFWFragment.From.SETTING, false)
                        (host as SettingsActivity).showPage(fragment, R.string.content_controls)
                    }
                }
            }

            R.id.privacy_policy -> {
                val activity = activity
                if (activity != null) {
                    showPrivacy(activity)
                }
            }

            R.id.send_feedback -> {
                EventTracker.trackEvent("seed_feedback_click", null)
                // Any exception from building or starting the email intent lands in the catch, not
                // only a missing mail app.
                try {
                    sendFeedBack()
                } catch (e: Exception) {
                    // No mail app available, fall back to the web form
                    context?.let {
                        it.startActivity(
                            SurveyActivity.newIntent(
                                it,
                                "https://forms.example/d/e/FORM_ID/viewform?usp=pp_url&entry.ENTRY_ID=",
                                true
                            )
                        )
                    }
                }
            }

            R.id.sign_out -> {
                context?.let {
                    val dialog = SimpleDialog(it, SignOutDialogAction)
                    dialog.titleRes = R.string.sign_out_title
                    dialog.contentRes = R.string.sign_out_des
                    dialog.cancelRes = R.string.cancel
                    dialog.confirmRes = R.string.sign_out
                    dialog.onConfirm = { view -> onSignOutClick(view) }
                    dialog.onCancel = DialogLambdas.signOutCancel
                    dialog.show()
                }
            }

            R.id.term_of_service -> {
                PrivacyManager.getInstance().showDescOfTermsDialog(activity, null)
            }

            R.id.version -> {
                showBuildTime()
            }

            else -> {
            }
        }
    }

    fun setPrivacy(level: Int?) {
        // A null level falls back to the level stored in PrivacyManager.
        val intValue = if (level != null) {
            level
        } else {
            val instance = PrivacyManager.getInstance()
            instance.getPrivacyLevel(MivaTiaApplication.instance)
        }
        // At level 2 or above, consent is set only if the user has not refused data collection;
        // below 2 it is set unconditionally. Example: level 3 with a recorded refusal changes
        // nothing, while level 1 sets consent to true.
        if (intValue >= 2) {
            val instance = PrivacyManager.getInstance()
            if (!instance.isUserRefusedAuthorizeDataCollection(MivaTiaApplication.instance)) {
                PrivacyManager.getInstance().setUserAgreeAuthorizeDataCollection(MivaTiaApplication.instance, true)
            }
        } else {
            val instance = PrivacyManager.getInstance()
            instance.setUserAgreeAuthorizeDataCollection(MivaTiaApplication.instance, true)
        }
    }

    // Three quick taps open the local test screen; a single tap shows the build time
    @Suppress("UNUSED_PARAMETER", "unused")
    private fun onVersionClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // The gap is measured from the previous tap, not the first. Trace: a first tap long after
        // any earlier one, then taps 300 ms and 400 ms later, move clickCount through 1, 2 and 3,
        // and the third tap opens LocalTestActivity.
        if (currentTimeMillis - lastClickTime <= 500L) {
            clickCount++
            handler.removeCallbacksAndMessages(null)
            if (clickCount == 3) {
                val context = requireContext()
                context.startActivity(Intent(context, LocalTestActivity::class.java))
                // Because of this reset, a fourth quick tap counts as 1 without scheduling a
                // toast.
                clickCount = 0
            }
        } else {
            clickCount = 1
            // The toast is delayed by the same 500 ms window, so a second quick tap can cancel it.
            handler.postDelayed({ showBuildTime() }, 500L)
        }
        lastClickTime = currentTimeMillis
    }

    private fun showBuildTime() {
        val pattern = "yyyyMMdd HHmmss"

        // Formats a fixed epoch millisecond value in the device locale and default time zone, so
        // the shown text can differ between devices; the pattern yields eight date digits, a space
        // and six time digits.
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        val buildTime = formatter.format(1740740559014L)

        UiUtils.showToastMessage(buildTime)
    }

    /**
     * Tap-counting state for onVersionClick; the handler runs on the main looper, so delayed
     * toasts are posted to the UI thread.
     */
    private var lastClickTime = 0L
    private var clickCount = 0
    private val handler = Handler(Looper.getMainLooper())
}
