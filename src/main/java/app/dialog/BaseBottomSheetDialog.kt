package app.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import app.dialog2.BackPressHandler
import com.facebook.internal.BindingInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.DialogActions
import mivatia.ai.R
import mivatia.ai.base.dialog.BottomDialogSheet

/**
 * Wrapper around a Material bottom sheet ([BottomDialogSheet]) whose content is the view binding
 * named by the type argument, created through its static `inflate(LayoutInflater)` the first time
 * it is needed and handed to [bindView]. Subclasses fill in the hooks: [initViews] before the first
 * show, [onShowed] / [onHidden] around each showing, [setState] / [onSlide] while the sheet moves.
 *
 * The usual constructor takes the sheet theme and the navigation bar colour; the four-argument one
 * takes only the colour (the other two values select the default theme).
 */
abstract class BaseBottomSheetDialog<T : Any>(
    val context: Context,
    theme: Int = R.style.BottomSheetDialogTheme,
    @ColorRes val navigationBarColor: Int = R.color.color_333437,
) : DialogActions, BackPressHandler {

    constructor(context: Context, @ColorRes navigationBarColor: Int, defaultsMask: Int, unused: Int) :
        this(context, R.style.BottomSheetDialogTheme, navigationBarColor)

    val bottomSheetDialog: BottomDialogSheet = BottomDialogSheet(theme, this, context)

    /** The sheet window itself. */
    val dialog: BottomDialogSheet get() = bottomSheetDialog

    /** True between the sheet's show and dismiss callbacks. */
    var shown = false

    private var prepared = false
    private var showListener: DialogInterface.OnShowListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    @get:JvmName("requireBinding")
    val binding: T by lazy {
        val created = BindingInflater.inflateBinding<ViewBinding>(this, LayoutInflater.from(context))
        @Suppress("UNCHECKED_CAST")
        val typed = created as T
        bindView(typed)
        typed
    }

    /** Same as [binding], for callers that read it through a getter. */
    fun getBinding(): T = binding

    /** True while the sheet rests collapsed (peeking) rather than expanded. */
    val isCollapsed: Boolean
        get() = bottomSheetDialog.behavior.state == BottomSheetBehavior.STATE_COLLAPSED

    /** Sets up the content views once the binding exists; typed form. */
    open fun bindView(binding: T) {}

    /** Runs once, before the first show, after the content is in the sheet. */
    abstract fun initViews()

    /** Runs before every show. */
    open fun onPrepare() {}

    open fun onShowed() {}

    open fun onHidden() {}

    open fun onSlide(slideOffset: Float) {}

    /** Each new BottomSheetBehavior state. */
    open fun setState(state: Int) {}

    /** The sheet was cancelled (back, touch outside, swipe away). */
    open fun onDismiss() {}

    /** When true the window colours are left to the dialog theme. */
    open fun shouldUseCustomStyle(): Boolean = false

    /**
     * Window and listener setup, done once before the first show. Subclasses that override it call
     * super first.
     */
    open fun setupDialog() {
        val window = bottomSheetDialog.window
        if (window != null && !shouldUseCustomStyle()) {
            window.setDimAmount(0.7f)
            window.navigationBarColor = ContextCompat.getColor(window.context, navigationBarColor)
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController.isAppearanceLightNavigationBars = false
            insetsController.isAppearanceLightStatusBars = false
        }
        bottomSheetDialog.setOnCancelListener { onDismiss() }
        bottomSheetDialog.setOnDismissListener {
            markHidden()
            onHidden()
            dismissListener?.onDismiss(it)
        }
        bottomSheetDialog.setOnShowListener {
            markShown()
            expand()
            onShowed()
            showListener?.onShow(it)
        }
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                setState(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                this@BaseBottomSheetDialog.onSlide(slideOffset)
            }
        })
    }

    open fun markShown() {
        shown = true
    }

    open fun markHidden() {
        shown = false
    }

    /** Opens the sheet fully, without a collapsed stop on the way down. */
    open fun expand() {
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show() {
        if (!prepared) {
            prepared = true
            bottomSheetDialog.setContentView((binding as ViewBinding).root)
            setupDialog()
            initViews()
        }
        onPrepare()
        if (isContextAlive()) bottomSheetDialog.show()
    }

    /** Closes the sheet when it is showing and its activity is still alive. */
    override fun dismiss() {
        if (isContextAlive() && shown) bottomSheetDialog.dismiss()
    }

    /** Closes the sheet as a cancel (runs [onDismiss] first). */
    fun cancel() {
        if (isContextAlive() && shown) bottomSheetDialog.cancel()
    }

    /** Same as [cancel]; the name some sheets call it by. */
    fun cancelIfValid() {
        cancel()
    }

    /** What a back press on the sheet does; subclasses may guard it. */
    open fun requestDismiss() {
        dismiss()
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        showListener = listener
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    override fun hideTemporarily() {
        if (shown) bottomSheetDialog.hide()
    }

    /** The activity this sheet was opened with, found by unwrapping [context]. */
    val ctx: androidx.activity.ComponentActivity
        get() {
            var c: Context = context
            while (c is ContextWrapper && c !is androidx.activity.ComponentActivity) c = c.baseContext
            return c as androidx.activity.ComponentActivity
        }

    private fun isContextAlive(): Boolean {
        var c: Context = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c !is Activity || (!c.isFinishing && !c.isDestroyed)
    }
}
