package app.shared

import android.os.Build
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.bootstrap.DeviceInfo
import app.bootstrap.RomDetector

/**
 * Small shared helpers: which vendor ROM the device runs (read through [RomDetector]), where a
 * span starts, swapping views inside their parent, and reporting swallowed storage failures.
 */
object AdUtils {

    private const val TAG = "AdUtils"

    // ---- vendor ROM ----

    @JvmStatic
    fun isMiui(): Boolean = RomDetector.romType == RomDetector.TYPE_MIUI

    @JvmStatic
    fun isEmui(): Boolean = RomDetector.romType == RomDetector.TYPE_EMUI

    /**
     * EMUI that keeps its navigation-bar setting in Settings.System rather than Settings.Global:
     * EMUI 3.x, or any EMUI below Android 7.0.
     */
    @JvmStatic
    fun isEmuiLegacy(): Boolean =
        isEmui() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || RomDetector.emuiVersion.startsWith("3."))

    @JvmStatic
    fun isHuawei(): Boolean = isEmui()

    @JvmStatic
    fun isXiaomi(): Boolean = isMiui()

    /** Whether the device runs vivo's OS; null until a caller has looked it up and stored it. */
    @JvmStatic
    var isVivo: Boolean? = null

    /** The system property [name], or null when it cannot be read. */
    @JvmStatic
    fun getSystemProperty(name: String): String? = DeviceInfo.getSystemProperty(name)

    // ---- ad ids ----

    /**
     * The network ad id an ad loads with: [extra] (an id the caller hands in for this one load)
     * when set, else [adKey] (the SDK's placement id), else [placementId].
     */
    @JvmStatic
    fun buildAdId(placementId: String?, extra: String?, adKey: String?): String = when {
        !extra.isNullOrEmpty() -> extra
        !adKey.isNullOrEmpty() -> adKey
        else -> placementId ?: ""
    }

    // ---- spans ----

    /** Whether [span] starts at [start] in [text], i.e. [start] is the span's first line. */
    @JvmStatic
    fun isSpanStart(text: CharSequence, span: Any, start: Int): Boolean =
        text is Spanned && text.getSpanStart(span) == start

    // ---- views ----

    /**
     * Puts [replacement] where [old] sits in its parent, at the same index and with the same
     * layout params; [replacement] takes over [old]'s id when it has none. Nothing happens when
     * [old] has no parent.
     */
    @JvmStatic
    fun replaceView(old: View?, replacement: View) {
        val parent = old?.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(old)
        parent.removeViewAt(index)
        if (replacement.id == View.NO_ID) {
            replacement.id = old.id
        }
        (replacement.parent as? ViewGroup)?.removeView(replacement)
        parent.addView(replacement, index, old.layoutParams)
    }

    /** Makes [child] the only child of [container], taking it from any earlier parent. */
    @JvmStatic
    fun attachView(container: ViewGroup?, child: View) {
        if (container == null) return
        (child.parent as? ViewGroup)?.removeView(child)
        container.removeAllViews()
        container.addView(child)
    }

    // ---- failures ----

    /**
     * Logs that a storage operation failed where the caller chose to carry on; the stack trace
     * shows the call site.
     */
    @JvmStatic
    fun reportFailure() {
        Log.w(TAG, "storage operation failed", Throwable("reported here"))
    }
}
