package app.firebase2

import com.google.firebase.FirebaseApp
import java.lang.ref.WeakReference

/**
 * Shared state of the popups on screen: the open message-options popup and the window of the open
 * long-press menu (held weakly, so it can be dismissed from elsewhere, e.g. when the home pager is
 * swiped). Also hands out the default FirebaseApp to the messaging code.
 */
object PopupState {

    /** The message-options popup that is open, or null once it has been dismissed. */
    @JvmField
    var current: Any? = null

    /** The PopupWindow of the long-press menu that was shown last. */
    @JvmField
    var window: WeakReference<*>? = null

    /** Same reference as [window], read by the code that dismisses the menu. */
    @JvmStatic
    val popupRef: WeakReference<*>?
        get() = window

    @JvmStatic
    fun getInstance(): FirebaseApp = FirebaseApp.getInstance()
}
