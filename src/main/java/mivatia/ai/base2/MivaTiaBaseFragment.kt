/*
 * Inflates a fragment's ViewBinding, hands it to subclasses through onViewCreate, and ties a
 * main-thread coroutine scope to the view's life. onDestroyView cancels the scope and clears the
 * binding, and the next onCreateView makes a fresh scope, so launch and getScope reach a live
 * scope only between those two calls. Back presses go to handleBackPressed, and getParent finds a
 * callback owner up the hierarchy.
 */
package mivatia.ai.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.facebook.internal.BindingInflater

import common.DialogActions

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class MivaTiaBaseFragment<T : ViewBinding> : Fragment(), DialogActions {

    /**
     * Non-null only from onCreateView to onDestroyView; binding { } silently does nothing outside
     * that window.
     */
    var _binding: T? = null
    private var mainScope: CoroutineScope = MainScope()


    open fun handleBackPressed() {
        // Nothing re-enables the callback, so later presses skip this fragment's handler.
        onBackPressedCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }


    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback follows its lifecycle and is removed
        // once it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BindingInflater.inflateFragmentBinding(this, inflater, container, false)
        // A cancelled scope can't launch again, so a fresh one replaces it when the view is
        // recreated, such as on return from the back stack.
        if (!mainScope.isActive) {
            mainScope = MainScope()
        }
        _binding?.root?.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // Non-null here because it was assigned two lines above.
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainScope.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.apply {
            onViewCreate(this, savedInstanceState)
        }
    }

    abstract fun onViewCreate(binding: T, savedInstanceState: Bundle?)

    fun binding(block: T.() -> Unit) {
        _binding?.block()
    }

    fun getScope(): CoroutineScope = mainScope

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) = mainScope.launch(context, start, block)

    /**
     * Checks the parent fragment, then its parent, then the host activity, returning the first
     * that implements the class, or null; a null parent fails isInstance and falls through.
     */
    fun <T> getParent(callbackInterface: Class<T>): T? {
        return when {
            callbackInterface.isInstance(parentFragment) -> parentFragment as T
            callbackInterface.isInstance(parentFragment?.parentFragment) -> parentFragment?.parentFragment as T

            callbackInterface.isInstance(activity) -> activity as T
            else -> null
        }
    }
}
