package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.facebook.internal.BindingInflater

/**
 * Dialog fragment whose content is the view binding named as its type argument
 * (e.g. `class X : BaseBindingDialog<PopupXBinding>()`); the binding lives while the view does.
 */
abstract class BaseBindingDialog<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null

    /** The binding of the current view; only valid between onCreateView and onDestroyView. */
    val binding: T
        get() = _binding ?: throw IllegalStateException("binding read outside the view's lifetime")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val created = BindingInflater.inflateFragmentBinding<T>(this, inflater, container, false)
        _binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
