/*
 * Shows a full-screen, pageable photo preview that grows out of a thumbnail and shrinks back into
 * it. setSourceView records the thumbnail's window rectangle and the start page. showPreview then
 * lays a PhotoView copy over that rectangle and loads the current photo into it with Glide; with
 * no thumbnail it goes straight to initPagerView2, and only when isFromPopup is true. Paging,
 * dragging and dismissing all work through the shared currentPosition, sourceRect, transitionView
 * and popupStatus. doDismissAnimation copies the visible page's zoom onto the copy, animates it
 * back into sourceRect and restores the saved system UI flags.
 */
package mivatia.ai.ui.views.gallery.preview

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.conversation.db.LogUtils
import app.gallery.PhotoPreviewPopup as BasePopup
import app.gallery.PreviewDragListener
import app.gallery.PreviewListener
import app.ui.UiUtils
import app.util.ChatCallback
import mivatia.ai.ui.views.gallery.PopupStatus
import mivatia.ai.ui.views.photoview.PhotoView
import mivatia.ai.R

class PhotoPreviewView(activity: FragmentActivity) : BasePopup(activity),
    PreviewDragListener {
    /**
     * Kept as a plain Activity; doDismissAnimation uses its window and showPreview its application
     * context.
     */
    @JvmField
    val activity: Activity = activity
    /**
     * Written back to the decor view at the end of doDismissAnimation; starts as DEFAULT_FLAG (0).
     */
    @JvmField
    var originalSystemUiVisibility = DEFAULT_FLAG
    /**
     * Built in initPagerView2; while it is null, doDismissAnimation skips copying the page's zoom
     * matrix.
     */
    private var adapter: PreviewPagerAdapter? = null
    var isAnimating = false
    var isDismissed = false
    /**
     * Set under lock at the start of every doDismissAnimation call, even when the popup is not in
     * the Show state.
     */
    var isDismissRequested = false
    /** True while a tap on the photo has hidden the system UI (full screen); the next tap toggles back. */
    @JvmField
    var isHidden = false
    /**
     * Index into photos, set by setSourceView and onPageSelected; showPreview indexes photos with
     * it directly, so it must be in range there.
     */
    internal var currentPosition = 0
    private var callback: PreviewListener? = null

    /**
     * Items are passed unchanged to Glide's load, so each must be a model Glide accepts.
     */
    @JvmField
    var photos = mutableListOf<Any?>()
    @JvmField
    var sourceImage: ImageView? = null
    /**
     * Thumbnail bounds in window coordinates: the copy starts here on open and returns here on
     * dismiss.
     */
    private val sourceRect = Rect()
    /**
     * Created once by showPreview and reused by doDismissAnimation.
     */
    @JvmField
    var transitionView: PhotoView? = null
    private var isTransitioning = false

    val colorEvaluator = ArgbEvaluator()
    // Color resource id
    @JvmField
    val backgroundColor: Int = UiUtils.getColor2(context, R.color.bg_page)
    @JvmField
    val imageLoader = com.bumptech.glide.d.b()

    /**
     * Monitor held only while isDismissRequested is set.
     */
    val lock = Any()
    @JvmField
    val indicatorState = PreviewIndicatorState()

    /**
     * Fades the binding's imageView and the page indicator together.
     */
    private fun setBarAlpha(alpha: Float) {
        binding?.imageView?.alpha = alpha
        indicatorState.updateAlpha(alpha)
    }

    fun showPreview(isFromPopup: Boolean) {
        // Without a thumbnail there is no grow animation. Only a call with isFromPopup sets up the
        // pager; any other call does nothing.
        if (sourceImage == null) {
            if (isFromPopup) initPagerView2()
            return
        }

        // Created only on the first call, sized and placed exactly over the thumbnail.
        if (transitionView == null) {
            transitionView = PhotoView(context, 0).apply {
                binding?.photoContainer?.addView(this)
                scaleType = sourceImage!!.scaleType
                // Example: on a 1080-wide screen with sourceRect.right 1040, translationX is -40,
                // the thumbnail's distance from the right edge as a negative offset.
                if (UiUtils.isRtlLayout()) {
                    translationX = sourceRect.right.toFloat() - UiUtils.getScreenWidth()
                }else{
                    translationX = sourceRect.left.toFloat()
                }
                translationY = sourceRect.top.toFloat()
                ChatCallback.setViewSize(this, sourceRect.width(), sourceRect.height())
            }
        }

        // Throws if currentPosition is outside photos.
        val item = photos[currentPosition]
        try {
            transitionView?.let {
                // Loading with the application context ties the Glide request to the application
                // lifecycle rather than this activity's.
                com.bumptech.glide.Glide.with(activity.applicationContext).load(item).listener(
                    ImageLoadListener(this, isFromPopup)).into(it)
            }
        }catch (e : Exception){
            LogUtils.logError(this,"")
        }
    }

    /**
     * Runs a 140 ms linear animator from 0 to 1. ColorFadeListener receives the start color, the
     * target color and hideState.
     */
    fun animateBackground(targetColor: Int, hideState: Boolean) {
        val viewBinding = binding ?: return
        // Null when the container has no background or its background is not a ColorDrawable.
        val startColor = (viewBinding.photoContainer.background as? ColorDrawable)?.color
        ValueAnimator.ofFloat(0f, 1f).apply {
            val listener = ColorFadeListener(
                viewBinding,
                this@PhotoPreviewView,
                startColor,
                targetColor,
                hideState
            )
            addUpdateListener(listener)
            setDuration(140).interpolator = LinearInterpolator()
        }.start()
    }

    /**
     * Zero makes the showRunnable posted in doDismissAnimation run on the next message-loop pass.
     */
    override fun getAnimationDuration(): Int {
        return 0
    }

    fun doDismissAnimation() {
        synchronized(lock) { isDismissRequested = true }
        // Only a popup in the Show state dismisses; switching to Dismissing makes repeated calls
        // return here.
        if (popupStatus != PopupStatus.Show) return

        popupStatus = PopupStatus.Dismissing

        val viewBinding = binding
        if (viewBinding != null && sourceImage != null) {
            // The first child of a ViewPager2 is its internal RecyclerView, which is where the
            // current page's holder lives.
            val viewPager2 = viewBinding.viewPager.getChildAt(0)
            if (viewPager2 is RecyclerView) {
                adapter?.let { currentAdapter ->
                    val vh = currentAdapter.recyclerView?.parent?.let { parentView ->
                        if (parentView is ViewPager2) currentAdapter.recyclerView?.findViewHolderForAdapterPosition(parentView.currentItem) else null
                    } as? PreviewPagerAdapter.VHolder
                    // Only a visible page is used, so its zoom and pan become the starting state
                    // of the shrink.
                    vh?.takeIf { vHolder -> vHolder.photoView.visibility == View.VISIBLE }?.let { holder ->
                        val displayMatrix = Matrix().apply { set(holder.photoView.attacher.displayMatrix) }
                        transitionView?.attacher?.run {
                            if (imageView.drawable != null) {
                                this.displayMatrix.set(displayMatrix)
                                update()
                            }
                        }
                    }
                }
            }
        }

        binding?.let { currentBinding ->
            val source = sourceImage
            val state = indicatorState

            val container = currentBinding.photoContainer
            val pager = currentBinding.viewPager

            // With no thumbnail to return to, the background is cleared, the pager and indicator
            // are hidden and showRunnable is posted.
            if (source == null) {
                // From center
                container.setBackgroundColor(Color.TRANSPARENT)
                removeCallbacks(showRunnable)
                postDelayed(showRunnable, getAnimationDuration().toLong())
                pager.alpha = 0f
                state.updateAlpha(0f)
                return@let
            }

            // From position
            pager.alpha = 0f
            state.updateAlpha(0f)
            val transition = transitionView ?: return@let

            transition.visibility = View.VISIBLE
            // Blocks touches for the duration of the transition; restoreState sets this back to
            // false.
            container.blockTouch = true

            // Captures the current state now, then animates over 240 ms to the translation, scale,
            // scaleType and size set below. Those changes must therefore follow this call.
            TransitionManager.beginDelayedTransition(
                transition.parent as ViewGroup,
                TransitionSet().apply {
                    duration = 240
                    addTransition(ChangeBounds())
                    addTransition(ChangeTransform())
                    addTransition(ChangeImageTransform())
                    interpolator = FastOutSlowInInterpolator()
                    addListener(DismissTransitionListener(this@PhotoPreviewView, currentBinding))
                })

            // Reset translation
            transition.apply {
                if (UiUtils.isRtlLayout()) {
                    translationX = sourceRect.right.toFloat() - UiUtils.getScreenWidth()
                }else{
                    translationX = sourceRect.left.toFloat()
                }
                translationY = sourceRect.top.toFloat()
                // Scale returns to 1, so the end frame matches the thumbnail's size.
                scaleX = 1f
                scaleY = 1f
                scaleType = source.scaleType
            }

            ChatCallback.setViewSize(transition, sourceRect.width(), sourceRect.height())
            // The 140 ms background fade to transparent runs alongside the 240 ms move.
            animateBackground(Color.TRANSPARENT, true)
        }


        // Runs whether or not the binding or thumbnail exist.
        activity.window.decorView.setSystemUiVisibility(originalSystemUiVisibility)
    }

    fun initPagerView2() {
        binding?.apply {
            // Drag events from the container come back to this class as its PreviewDragListener.
            photoContainer.setOnDragChangeListener(this@PhotoPreviewView)
            adapter = PreviewPagerAdapter(
                photos,
                com.applovin.impl.a.a.c_2(this@PhotoPreviewView, 21),
                PreviewClickHandler(this@PhotoPreviewView, 0)
            )
            viewPager.adapter = adapter

            // Margin between pages
            viewPager.setPageTransformer(MarginPageTransformer(com.bumptech.glide.e_2.s(16)))

            // Passing false jumps straight to the start page without a smooth scroll.
            viewPager.setCurrentItem(currentPosition, false)

            viewPager.registerOnPageChangeCallback(
                PagerPageChangeCallback(this@PhotoPreviewView, this)
            )

        }
    }

    /**
     * Example: progress 0.5 gives fraction 0.4, a background 40% of the way to transparent, and a
     * bar alpha of 0.5. Progress 1 gives fraction 0.8 and a bar alpha of 0.
     */
    fun updateDragProgress(progress: Float) {
        binding?.photoContainer?.apply {
            val color = colorEvaluator.evaluate(
                progress * 0.8f,
                backgroundColor,
                Color.TRANSPARENT
            ) as Int
            setBackgroundColor(color)
        }
        setBarAlpha(1 - progress)
    }

    /**
     * Undoes the dismiss setup: the pager is shown again, the copy is hidden, touches are accepted
     * and the indicator is opaque.
     */
    fun restoreState() {
        binding?.apply {
            viewPager.alpha = 1f
            transitionView?.visibility = View.INVISIBLE
            photoContainer.blockTouch = false
            indicatorState.updateAlpha(1f)
        }
    }

    /** Called by the pager when the user swipes to another photo. */
    fun onPageSelected(position: Int) {
        currentPosition = position
        indicatorState.updatePosition(position)
        // getOrNull passes null to the listener for an out-of-range position instead of throwing.
        callback?.onPageChanged(this, position, photos.getOrNull(position))
    }

    /** The photos shown, under the name the preview's launcher uses (same list as [photos]). */
    var mediaModels: List<Any?>
        get() = photos
        set(value) {
            // Copies into a new list. An adapter already built by initPagerView2 keeps the old
            // list, so set this before the pager is set up.
            photos = value.toMutableList()
        }

    /** The copy of the source image that moves between the thumbnail and full screen. */
    val photoView: PhotoView?
        get() = transitionView

    /** The page the preview opens on (set by [showImage]). */
    val startPosition: Int
        get() = currentPosition

    /** Told about page changes and the dismissal. */
    var listener: PreviewListener?
        get() = callback
        set(value) {
            callback = value
        }

    /** The window's decor view the popup is added to (the popup's container). */
    var decorView: ViewGroup
        get() = checkNotNull(container) { "decorView read before it was set" }
        set(value) {
            container = value
        }

    /** Same as [setSourceView]: the thumbnail the preview opens from and the page to open on. */
    fun showImage(sourceView: ImageView?, position: Int) = setSourceView(sourceView, position)

    fun setSourceView(sourceView: ImageView?, position: Int) {
        sourceImage = sourceView
        currentPosition = position
        indicatorState.updatePosition(position)

        sourceView?.let {
            val locationOnScreen = IntArray(2)
            // Window coordinates, matching the translations that showPreview and
            // doDismissAnimation apply.
            sourceImage?.getLocationInWindow(locationOnScreen)
            val left = locationOnScreen[0]
            val top = locationOnScreen[1]
            // Example: a 200x150 thumbnail at (40, 300) gives the rectangle (40, 300, 240, 450).
            sourceRect.set(left, top, left + it.width, top + it.height)
        }
    }

    companion object {
        /**
         * Zero means no system UI visibility flags are set.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Opens the preview over activity on photoList at position i, animating from view when
         * given (built and attached by ChatEventHelper.showPhotoPreview).
         */
        @JvmStatic
        fun showPhotoPreview(
            activity: FragmentActivity,
            view: ImageView?,
            i: Int,
            photoList: List<Any?>,
            listener: PreviewListener?
        ) = app.context.ChatEventHelper.showPhotoPreview(activity, view, i, photoList, listener)
    }
}
