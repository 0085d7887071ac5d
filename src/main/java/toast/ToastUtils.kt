package toast

import androidx.annotation.StringRes
import mivatia.ai.MivaTiaApplication

/** Short toasts by resource id or text (see app.ui.showToast), and string lookup for them. */
object ToastUtils {
    @JvmStatic
    fun show(@StringRes resId: Int) = app.ui.showToast(resId)

    @JvmStatic
    fun show(message: CharSequence) = app.ui.showToastMessage(message)

    @JvmStatic
    fun getString(@StringRes resId: Int): String = MivaTiaApplication.instance.getString(resId)
}
