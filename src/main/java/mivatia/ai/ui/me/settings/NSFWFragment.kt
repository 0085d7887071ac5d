/*
 * Shows a content-control switch whose checked state is the inverse of the stored pref_enable_nsfw
 * value. onCreate reads the arguments and logs a page view, and onViewCreate sets the switch from
 * the preference and attaches this fragment as its touch listener. For an unregistered user,
 * onTouch consumes every touch and starts the login flow through auth on action code 1, so the
 * switch cannot change. For registered users, onSwitchChanged writes the inverted value
 * asynchronously and logs the click.
 */
package mivatia.ai.ui.me.settings

import app.upload.ActionLambda
import analytics.EventTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.BundleCompat
import app.login.AuthManager
import app.login.AuthUser
import app.login.PrefBooleanWriter
import callbacks.CallbackAdapter
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import app.prefs.UserPrefs
import util.ExecutorUtils
import app.ui.setOnClick
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.databinding.FragmentNsfwBinding
import wrappers.CallbackWrapper

class NSFWFragment : MivaTiaBaseFragment<FragmentNsfwBinding>(),
    View.OnTouchListener {

    enum class From(val str: String) {
        SETTING("settings"),
        CHAT("chat"),
        UNKNOWN("unknown")
    }

    private var needTitle = false
    private var fitWindow = false
    /**
     * Screen that opened this page, sent as the from field in both events; it is UNKNOWN when the
     * argument is missing or is not a From.
     */
    var from = From.UNKNOWN


    /**
     * Set on action code 0 to the switch state derived from the stored preference.
     */
    var mIsChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needTitle = arguments?.getBoolean(ARG_NEED_TILE) ?: false
        fitWindow = arguments?.getBoolean(ARG_FIT_WINDOW) ?: false
        // BundleCompat's typed getter is used from API 33 on, and older versions use the untyped
        // getSerializable with a safe cast; a null result from either falls back to UNKNOWN.
        from = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { BundleCompat.getSerializable(it, ARG_FROM, From::class.java) }
        } else {
            arguments?.getSerializable(ARG_FROM) as? From
        } ?: From.UNKNOWN
        val from = from.str
        val loggedIn = AuthManager.isRegistered()
        val loginStatus = if (loggedIn) "1" else "0"
        EventTracker.trackPair("show_nsfw_setting_pv", "from", from, "login_status", loginStatus)
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action == 0) {
            val store = UserPrefs.store
            val key = "pref_enable_nsfw"
            val defaultValue = false
            val enabled = store.getBoolean(key, defaultValue)
            mIsChecked = reverse(enabled)
        }

        // Guests have to log in before the switch reacts
        if (AuthManager.isRegistered().not()) {
            val upAction = event.actionMasked
            if (upAction == 1) {
                context?.let {
                    val callback = NsfwSwitchHandler(this)
                    auth(it, callback)
                }
            }
            // Returning true consumes the event, so the switch never sees it and keeps its state;
            // registered users get false and the switch handles the touch itself.
            return true
        }
        return false
    }

    /**
     * A registered user gets the callback at once with the current userData value; otherwise the
     * callback is wrapped and passed to the login dialog.
     */
    private fun auth(context: Context, function: (AuthUser?) -> Unit) {
        val loggedIn = AuthManager.isRegistered()
        if (loggedIn) {
            val user = AuthManager.userData.value
            function(user)
        } else {
            val callback = CallbackAdapter(1, function)
            goLogin(context, callback)
        }
    }

    private fun goLogin(context: Context, function: ((AuthUser?) -> Unit)? = null) {
        AuthManager.showLoginDialog(context, CallbackAdapter(2, function), CallbackWrapper(function, 13))
    }

    // The stored preference holds the inverse of the switch state
    private fun reverse(value: Boolean): Boolean {
        return !value
    }

    @Suppress("UNUSED_PARAMETER")
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    override fun onViewCreate(binding: FragmentNsfwBinding, savedInstanceState: Bundle?) {
        binding.switchLayout.visibility = if (needTitle) View.VISIBLE else View.GONE
        // Status bar padding is added only for a visible title row outside a fit-window layout;
        // the factory always sets fitWindow to false, so needTitle alone decides it.
        if (needTitle && !fitWindow) binding.switchLayout.addStatusBarTopPadding()

        val store = UserPrefs.store
        val key = "pref_enable_nsfw"
        val defaultValue = false
        val enabled = store.getBoolean(key, defaultValue)
        val checked = reverse(enabled)

        val nsfwSwitch = binding.nsfwSwitch
        nsfwSwitch.isChecked = checked
        nsfwSwitch.setOnTouchListener(this)
        nsfwSwitch.setOnCheckedChangeListener { button, isChecked -> onSwitchChanged(button, isChecked) }

        val ivBack = binding.iconImage
        val actionId = 22
        ivBack.setOnClick(ActionLambda(this, actionId))

        // Touches that reach the root layout are consumed there, so they go no further up the view
        // hierarchy.
        binding.rootLayout.setOnTouchListener { view, event -> consumeTouch(view, event) }
    }

    // region fragment Helper
    @Suppress("UNUSED_PARAMETER")
    private fun onSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        val FLAG = UserPrefs.store
        // Stores the inverse of the new state: unchecking the switch writes true and logs type
        // open, and checking it writes false and logs close.
        val pref_enable_nsfw = reverse(isChecked)
        val tag = PrefBooleanWriter(pref_enable_nsfw, 4)
        ExecutorUtils.writeAsync(FLAG, tag)

        val fromStr = from.str
        val type = if (reverse(isChecked)) "open" else "close"
        val status = "TRUE"
        EventTracker.trackTriple("show_nsfw_switch_click", "from", fromStr, "type", type, "status", status)
    }
    // end region

    companion object {
        /**
         * These keys must match the literal strings that NSFWFragmentFactory puts in the arguments
         * bundle.
         */
        private const val ARG_NEED_TILE = "arg_need_tile"
        private const val ARG_FIT_WINDOW = "arg_fit_window"
        private const val ARG_FROM = "arg_from"
    }
}
