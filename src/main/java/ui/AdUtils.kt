package ui

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import loader.ImageLoader

/** Binding of native ad assets into the views of a native ad layout; missing views are skipped. */
object AdUtils {

    /** Clears the view and sets [text] when there is one. */
    @JvmStatic
    fun bindText(view: TextView?, text: String?) {
        if (view == null) {
            return
        }
        view.text = null
        if (text != null) {
            view.text = text
        }
    }

    /** Loads [url] into the view; an empty url clears the view. */
    @JvmStatic
    fun bindImage(view: ImageView?, url: String?) {
        if (view == null) {
            return
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null)
            return
        }
        ImageLoader.load(null, view, url)
    }
}
