package mivatia.ai.base

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import mivatia.ai.R

/**
 * Base activity of the app's screens. It builds on [mivatia.ai.base2.MivaTiaBaseActivity] (binding
 * inflated from the type argument, back dispatch, result launchers, dialog manager hook) and adds
 * what the screens call: typed binding access, a single-fragment container, a layout hook, back
 * steps that screens can intercept, and a purchase refresh on every resume.
 */
abstract class MivaTiaBaseActivity<T : ViewBinding> : mivatia.ai.base2.MivaTiaBaseActivity<T>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // base2 inflates the binding and sets it as the content view.
        super.onCreate(savedInstanceState)
        prepareLayout()
    }

    /**
     * Runs once the binding is the content view, before the subclass's own onCreate code: lays the
     * content out against the current window insets. Subclasses that prepare the window (e.g. hide
     * a keyboard left open by the previous screen) override it and call super.
     */
    open fun prepareLayout() {
        ViewCompat.requestApplyInsets(binding.root)
    }

    /** The binding created in onCreate. */
    fun binding(): T = binding

    /** Same as [binding]; named for callers that read it as a getter. */
    @JvmName("requireBinding")
    fun getBinding(): T = binding

    /**
     * Shows [fragment] as the only page of the `container` view, replacing what it held; no
     * back-stack entry is added, so back leaves the activity. The tag is the fragment's simple
     * class name.
     */
    open fun showFragment(fragment: Fragment) {
        if (isFinishing || isDestroyed) return
        supportFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_NONE)
            replace(R.id.container, fragment, fragment::class.java.simpleName)
        }.commitAllowingStateLoss()
    }

    /** The same as a press on the system back button (goes through the back dispatcher). */
    fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Every back press that reaches this activity's callback lands here; screens that manage their
     * own page stack override it and call super when they have nothing left to pop.
     */
    override fun dispatchBackPressed() {
        handleBackPressed()
    }

    /**
     * Back step; subclasses override it to consume the press (e.g. while an ad is showing) and call
     * super to go on.
     */
    open fun handleBackPressed() {
        handleProRequired()
    }

    /**
     * Last step before the screen is left. Screens that want to keep the user (the store offers a
     * discount first) override it; the default leaves through the next back handler, which finishes
     * the activity.
     */
    open fun handleProRequired() {
        super.dispatchBackPressed()
    }

    override fun onPageResumed() {
        super.onPageResumed()
        refreshPurchases()
    }

    /**
     * Called on every resume. Screens that show purchase state (store, Pro rights) query billing
     * here; the others have nothing to refresh.
     */
    open fun refreshPurchases() {
    }
}
