package mivatia.ai.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.core.graphics.drawable.toDrawable
import androidx.viewbinding.ViewBinding
import app.dialog2.BackPressHandler
import com.facebook.internal.BindingInflater
import common.DialogActions

/**
 * Base of the app's centred dialogs. The content is the view binding named by the type argument
 * (e.g. `class LoadingDialog(context) : BaseDialog<DialogLoadingBinding>(context, R.style.DialogTransparentTheme)`),
 * created through its static `inflate(LayoutInflater)`. Being an AppCompatDialog it is a
 * LifecycleOwner, so LiveData can be observed with the dialog as owner; being a
 * [BackPressHandler] it can be queued by the priority dialog manager.
 */
abstract class BaseDialog<T : ViewBinding>(context: Context, themeResId: Int) :
    AppCompatDialog(context, themeResId), DialogActions, BackPressHandler {

    private var windowConfigured = false

    /** The content binding; created on first use, at the latest in onCreate. */
    @get:JvmName("requireBinding")
    val binding: T by lazy { BindingInflater.inflateBinding<T>(this, layoutInflater) }

    /** Same as [binding], for callers that read it through a getter. */
    fun getBinding(): T = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Lays the window out for a floating card: transparent background so the layout's own
     * rounded background shows, full width with the content's height, centred. Whether a touch
     * outside closes the dialog follows [canDismiss]. Subclasses call it from onCreate.
     */
    open fun configureWindow() {
        setCanceledOnTouchOutside(canDismiss())
        window?.run {
            setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        if (!windowConfigured) {
            windowConfigured = true
            configureWindowOnce()
        }
    }

    /** Runs the first time [configureWindow] is called for this dialog. */
    open fun configureWindowOnce() {
    }

    /** Whether a touch outside the card closes the dialog; off by default. */
    open fun canDismiss(): Boolean = false

    /** Whether the back key closes the dialog; off by default. */
    open fun getBackEnable(): Boolean = false

    /** A back press while the dialog has focus: cancels it when [getBackEnable] allows. */
    open fun handleBack() {
        if (getBackEnable()) cancel()
    }

    init {
        // Back presses reach the dialog's dispatcher once it is started and land in handleBack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    /** Both the dialog and [BackPressHandler] declare it; the dialog's dispatcher handles it. */
    @Deprecated("Back presses go through the OnBackPressedDispatcher and handleBack")
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        super<AppCompatDialog>.onBackPressed()
    }

    /** Hides the window while another page is active; [show] brings it back. */
    override fun hideTemporarily() {
        if (isShowing) hide()
    }
}
