/*
 * Inflates the activity's ViewBinding on create, routes back presses and activity results through
 * overridable hooks, and adds fragments into R.id.container. Back presses reach
 * dispatchBackPressed, whose default steps this activity's callback aside and re-dispatches so the
 * next handler runs. Callers set resultCallback or permissionCallback before launching the
 * matching launcher, and each callback fires once. onResume runs onPageResumed, then passes this
 * activity to PriorityDialogManager.
 */
package mivatia.ai.base2

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

import com.appsflyer.R
import com.facebook.internal.BindingInflater

import common.DialogActions

import app.dialog2.PriorityDialogManager
import app.conversation.db.LogUtils

abstract class MivaTiaBaseActivity<T : ViewBinding> : AppCompatActivity(), DialogActions {

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dispatchBackPressed()
        }
    }

    open fun dispatchBackPressed() {
        // Nothing re-enables the callback, so later presses bypass dispatchBackPressed entirely.
        onBackPressedCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
    }

    // Each callback is one-shot: it is cleared once its result has been delivered.
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        resultCallback?.invoke(result)
        resultCallback = null
    }
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        permissionCallback?.invoke(granted)
        permissionCallback = null
    }

    /**
     * Must be assigned before startActivityLauncher.launch; a result arriving with none set is
     * dropped.
     */
    var resultCallback: ((ActivityResult) -> Unit)? = null
    var permissionCallback: ((Boolean) -> Unit)? = null

    lateinit var binding: T

    open fun onPageResumed() {
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so binding is already set while super.onCreate restores
        // any fragments.
        binding = BindingInflater.inflateActivityBinding(this, layoutInflater)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        super.onCreate(savedInstanceState)
        binding.root.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        setContentView(binding.root)
    }

    final override fun onStart() {
        super.onStart()
    }

    final override fun onResume() {
        super.onResume()
        onPageResumed()
        PriorityDialogManager.onActivityChanged(this)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Clears the back stack and every listed fragment, leaving only the given fragment in the
     * container.
     */
    fun resetToFragment(fragment: MivaTiaBaseFragment<*>) {
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; a failure is logged and
            // the reset continues.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (exception: Exception) {
            LogUtils.logMessage(this, "popBackStack")
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Read before addFragment runs, so the new fragment is not among those removed; its add is
        // committed first, then the removals.
        val fragments = supportFragmentManager.fragments
        fragments.forEach { fragment ->
            transaction.remove(fragment)
        }
        addFragment(fragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Adds without a back-stack entry; BaseContainerActivity overrides this to record one.
     */
    open fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_NONE)
            add(R.id.container, fragment, fragment::class.java.simpleName)
        }.commitAllowingStateLoss()
    }

}
