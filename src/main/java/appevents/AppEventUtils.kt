package appevents

import android.app.Activity
import android.os.Build
import android.view.View

/** Helpers of the app event code. */
object AppEventUtils {
    /** The content root of the activity's window (null without an activity or window). */
    @JvmStatic
    fun getRootView(activity: Activity?): View? =
        activity?.window?.decorView?.rootView

    /** Whether the app runs on an emulator (the device flag of the extinfo array). */
    @JvmStatic
    fun isFlaggedDevice(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") || Build.PRODUCT.contains("sdk")
}
