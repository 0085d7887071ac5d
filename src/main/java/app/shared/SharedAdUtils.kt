package app.shared

import android.widget.TextView

/** View helpers shared by the native ad renderers. */
object SharedAdUtils {

    /** Shows [text] in [view]; a missing view (the layout has no such asset view) is skipped. */
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text
    }
}
