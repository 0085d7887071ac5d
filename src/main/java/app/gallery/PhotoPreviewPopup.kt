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

    @JvmField
    var container: ViewGroup? = null
    @JvmField
    val closeOnTouch: Boolean = true
    @JvmField
    val closeOnBack: Boolean = true
    @JvmField
    var popupStatus = PopupStatus.Dismiss
    @JvmField
    var animating = false

    /**
     * Posted once the show animation has run: marks the popup as shown (PreviewStateRunnable
     * action 0).
     */
    @JvmField
    val hideRunnable = PreviewStateRunnable(this, 0)

    /**
     * Posted to close the popup: drops its views, stops watching the navigation bar and removes
     * it from its container (PreviewStateRunnable action 1).
     */
    @JvmField
    val showRunnable = PreviewStateRunnable(this, 1)

    @JvmField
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
     * Pending show and hide actions are cancelled so they cannot run on a detached view, and the
     * shared navigation bar observer lets go of it (a show adds it again).
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        popupStatus = PopupStatus.Dismiss
        NavBarObserverHolder.observer.listeners?.remove(this)
    }

    open fun setPopupCallback(callback: ChattedFlowCollector?) {}

    /**
     * Relies on the binding root being the first child, added in init.
     */
    open fun getPopupContentView(): View {
        return getChildAt(0)
    }
}
