package mivatia.ai.base.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import style.DialogStyle

/**
 * Shared part of [SimpleDialog] and [SimpleNoTitleDialog]: a message card with a negative and a
 * positive button side by side. Texts are string resources (0 hides a button); a button click runs
 * its action and then dismisses the dialog.
 *
 * The screens set the same fields under several names (e.g. `positiveText`, `positiveTextRes`,
 * `confirmRes`, `topBtnTextRes`), so those names are kept as aliases of one field each. A button
 * action may be a [View.OnClickListener], a `(View) -> Unit` or a `() -> Unit`.
 */
abstract class ConfirmDialog<T : ViewBinding>(
    context: Context,
    val style: DialogStyle,
    private val cancelable: Boolean,
) : BaseDialog<T>(context, style.themeRes) {

    @StringRes
    var positiveTextRes: Int = 0

    @StringRes
    var negativeTextRes: Int = 0

    /** Size of the message text; 0 keeps the layout's size. */
    @DimenRes
    var descriptionTextSizeRes: Int = 0

    /** Colour (a colour value, not a resource id) of the message text; null keeps the layout's. */
    @ColorInt
    var descriptionColor: Int? = null

    private var positiveAction: ((View) -> Unit)? = null
    private var negativeAction: ((View) -> Unit)? = null
    private var positiveSource: Any? = null
    private var negativeSource: Any? = null

    /** Runs after every dismissal, whichever way the dialog was closed. */
    var onDismissAction: (() -> Unit)? = null

    var positiveText: Int
        get() = positiveTextRes
        set(value) { positiveTextRes = value }
    var confirmRes: Int
        get() = positiveTextRes
        set(value) { positiveTextRes = value }
    var topBtnTextRes: Int
        get() = positiveTextRes
        set(value) { positiveTextRes = value }

    var negativeText: Int
        get() = negativeTextRes
        set(value) { negativeTextRes = value }
    var cancelRes: Int
        get() = negativeTextRes
        set(value) { negativeTextRes = value }
    var bottomBtnTextRes: Int?
        get() = negativeTextRes.takeIf { it != 0 }
        set(value) { negativeTextRes = value ?: 0 }

    var descriptionTextSize: Int
        get() = descriptionTextSizeRes
        set(value) { descriptionTextSizeRes = value }

    var descriptionColorRes: Int?
        get() = descriptionColor
        set(value) { descriptionColor = value }
    var contentTextColor: Int?
        get() = descriptionColor
        set(value) { descriptionColor = value }

    /** Action of the positive button. */
    var positiveListener: Any?
        get() = positiveSource
        set(value) {
            positiveSource = value
            positiveAction = toClickAction(value)
        }
    var onPositiveClickListener: View.OnClickListener?
        get() = positiveSource as? View.OnClickListener
        set(value) { positiveListener = value }
    var onConfirm: ((View) -> Unit)?
        get() = positiveAction
        set(value) { positiveListener = value }
    var btnAction: Any?
        get() = positiveSource
        set(value) { positiveListener = value }

    /** Action of the negative button. */
    var negativeListener: Any?
        get() = negativeSource
        set(value) {
            negativeSource = value
            negativeAction = toClickAction(value)
        }
    var onCancel: Any?
        get() = negativeSource
        set(value) { negativeListener = value }
    var dismissAction: Any?
        get() = negativeSource
        set(value) { negativeListener = value }

    /** The message view. */
    protected abstract fun messageView(): TextView

    protected abstract fun negativeButton(): TextView

    protected abstract fun positiveButton(): TextView

    /** Puts the texts into the views; called from onCreate after the buttons are set up. */
    protected abstract fun bindTexts()

    override fun canDismiss(): Boolean = cancelable

    override fun getBackEnable(): Boolean = cancelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        setupButton(negativeButton(), negativeTextRes) { view ->
            negativeAction?.invoke(view)
            dismiss()
        }
        setupButton(positiveButton(), positiveTextRes) { view ->
            positiveAction?.invoke(view)
            dismiss()
        }
        if (style.emphasizePositive) {
            positiveButton().setTypeface(positiveButton().typeface, Typeface.BOLD)
        }
        val message = messageView()
        if (descriptionTextSizeRes != 0) {
            message.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(descriptionTextSizeRes)
            )
        }
        descriptionColor?.let { message.setTextColor(it) }
        bindTexts()
    }

    /** A showing dialog is stopped once per dismissal (also after cancel), not by hideTemporarily. */
    override fun onStop() {
        super.onStop()
        onDismissAction?.invoke()
    }

    private fun setupButton(button: TextView, @StringRes textRes: Int, onClick: (View) -> Unit) {
        if (textRes == 0) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setText(textRes)
        button.setOnClickListener { onClick(it) }
    }

    /** Sets a text resource, or hides the view when there is none. */
    protected fun TextView.showTextRes(@StringRes textRes: Int) {
        if (textRes == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setText(textRes)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun toClickAction(listener: Any?): ((View) -> Unit)? = when (listener) {
        null -> null
        is View.OnClickListener -> { view -> listener.onClick(view) }
        is Function1<*, *> -> { view -> (listener as (View) -> Unit)(view) }
        is Function0<*> -> { _ -> (listener as () -> Unit)() }
        else -> throw IllegalArgumentException(
            "a button action must be a View.OnClickListener or a function, not ${listener.javaClass.name}"
        )
    }
}
