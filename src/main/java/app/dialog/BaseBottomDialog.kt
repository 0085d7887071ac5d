/*
 * Base for bottom sheet dialogs whose view binding is inflated reflectively from the subclass's
 * type argument. show() sets the binding root as content and calls initViews, then shows the sheet
 * only if the innermost base context is valid. setupDialog registers cancel, dismiss, show and
 * slide listeners that route back into this object. The shown flag, set through markShown and
 * markHidden, gates dismiss and cancelIfValid.
 */
package app.dialog

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import ad.dialog.AdDialogCancelListener
import app.conversation.db.LogUtils
import launcher.CoroutineLauncher
import app.sheet.BottomSheetListener
import app.ui.UiUtils
import app.ui.ViewUtils
import common.DialogActions
import com.applovin.impl.mediation.debugger.ui.listener.g_2
import java.lang.reflect.ParameterizedType
import mivatia.ai.base.dialog.BottomDialogSheet
import mivatia.ai.ui.dialog.CustomStyleDialog

abstract class BaseBottomDialog<T : ViewBinding>(
    val context: Context,
    theme: Int = 0x7f14000d,
    @ColorRes val adViewModel: Int = 0x7f060096,
) : DialogActions {
    /**
     * While this is false, dismiss and cancelIfValid do nothing even if the sheet exists.
     */
    var shown = false
    val bottomSheetDialog: BottomDialogSheet = BottomDialogSheet(theme, this, context)

    // Inflates the binding class passed as the type argument
    private val viewBinding: ViewBinding by lazy {
        // The concrete class's direct superclass must be BaseBottomDialog<SomeBinding>, and that
        // binding class must have a static inflate(LayoutInflater). Otherwise this cast, the index
        // or getMethod fails on first access.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(context)) as ViewBinding
    }

    open fun requestDismiss() {
        dismiss()
    }

    fun cancelIfValid() {
        var c = context
        // Unwraps ContextWrapper layers down to the innermost base context so that its validity,
        // not the wrapper's, is checked.
        while ((c is ContextWrapper)) {
            c = c.baseContext
        }
        if (CoroutineLauncher.isContextValid( c) && shown) {
            bottomSheetDialog.cancel()
        }
    }

    fun getBinding(): ViewBinding {
        return viewBinding
    }

    abstract fun initViews()

    abstract fun bindView(binding: ViewBinding?)

    open fun onPrepare() {}

    open fun dismiss() {
        var c: Context = this.context
        while ((c is ContextWrapper)) {
            c = c.baseContext
        }
        if (CoroutineLauncher.isContextValid( c) && shown) {
            bottomSheetDialog.dismiss()
        }
    }

    open val shouldUseCustomStyle: Boolean
        get() = this is CustomStyleDialog

    /**
     * Dims the background to 0.7, colours the navigation bar from the adViewModel colour resource
     * and turns off light status and navigation bar appearance before registering the four
     * listeners.
     */
    open fun setupDialog() {
        val window = bottomSheetDialog.window
        if (window != null) {
            window.setDimAmount(0.7f)
            val context = window.context
            window.setNavigationBarColor(UiUtils.getColor2(context, adViewModel))
            val insetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            insetsController.isAppearanceLightNavigationBars = false
            insetsController.isAppearanceLightStatusBars = false
        }
        bottomSheetDialog.setOnCancelListener(AdDialogCancelListener(this, 1))
        bottomSheetDialog.setOnDismissListener(g_2(this, 3))
        bottomSheetDialog.setOnShowListener(DialogShowListener(this, 0))
        bottomSheetDialog.getBehavior().addBottomSheetCallback(BottomSheetListener(this, 2))
    }

    open fun markShown() {
        shown = true
    }

    open fun markHidden() {
        shown = false
    }

    open fun expand() {
        // State 3 is set on the sheet behaviour before ViewUtils.adjustSheet runs.
        bottomSheetDialog.getBehavior().setState( 3)
        ViewUtils.adjustSheet(bottomSheetDialog)
    }

    open fun onShowed() {}
    open fun onHidden() {}
    open fun onSlide(slideOffset: Float) {}
    abstract fun setState(state: Int)

    open fun show() {
        val root = this.getBinding().root
        bottomSheetDialog.setContentView(root)
        // initViews runs after the content view is set, so subclasses can reach views through
        // getBinding; it runs even when the context later proves invalid.
        initViews()
        var c: Context = context
        while ((c is ContextWrapper)) {
            c = c.baseContext
        }
        // When the context is not valid the sheet is never shown and only a log entry is written.
        if ( CoroutineLauncher.isContextValid( c)) {
            // A RuntimeException from show is logged and not rethrown, so the caller continues
            // normally.
            try {
                bottomSheetDialog.show()
            }  catch (e: RuntimeException) {
                LogUtils.logException(this, "show: " )
            }
        } else {
            Exception("context not valid")
            LogUtils.logException(this, "show: " )
        }
    }
}
