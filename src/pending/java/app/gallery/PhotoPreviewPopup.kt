package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import mivatia.ai.databinding.ViewPhotoPreviewBinding
import mivatia.ai.ui.views.gallery.PopupStatus

/**
 * Full-window host for photo preview content that tracks show and dismiss state.
 */
abstract class PhotoPreviewPopup(activity: FragmentActivity) : FrameLayout(activity), PopupView {

    var container: ViewGroup? = null
    val closeOnTouch: Boolean = true
    val closeOnBack: Boolean = true
    var popupStatus = PopupStatus.Dismiss
    var animating = false

    /**
     * Only a popup in Showing state is moved to Dismiss; any other state is left alone.
     */
    val hideRunnable = Runnable {
        container?.let {
            if (popupStatus == PopupStatus.Showing) {
                popupStatus = PopupStatus.Dismiss
                animating = false
            }
        }
    }

    val showRunnable = Runnable {
        // Sets the host, not the content view, fully transparent.
        alpha = 0f
        animating = false
        popupStatus = PopupStatus.Show
    }

    var binding: ViewPhotoPreviewBinding =
        ViewPhotoPreviewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // The preview content starts fully transparent and becomes the first child
        val root = binding.root
        root.alpha = 0f
        addView(root)
    }

    open fun getAnimationDuration(): Int = 360

    /**
     * Pending show and hide actions are cancelled so they cannot run on a detached view.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        popupStatus = PopupStatus.Dismiss
    }

    open fun setPopupCallback(callback: ChattedFlowCollector?) {}

    /**
     * Relies on the binding root being the first child, added in init.
     */
    open fun getPopupContentView(): View {
        return getChildAt(0)
    }
}
