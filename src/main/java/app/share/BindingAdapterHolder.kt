/*
 * Exposes a set of unrelated helpers, together with many callback interfaces that are implemented
 * with fixed or empty results. The companion object turns an action spec into a Bundle of
 * parameters. Each parameter's value comes either from a literal or from the text of views found
 * along its paths. The companion also wraps an escaped HTML string in an html element that carries
 * an element rect. The instance members lazily share one CodelessMatcher behind the crash shield,
 * build a dialog URI, mix a ColorSwatch, and act as a Provider of a default instance.
 */
package app.share

import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks as c_2
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import b1.CodelessMatcher
import b1.ViewNode
import b2.ElementRect
import c1.ActionParam
import c1.ActionSpec
import c1.ValueResolver
import com.facebook.internal.j_2
import com.facebook.internal.l0_2
import com.facebook.internal.r0_2
import com.facebook.t_2
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.protobuf.z0_2
import markdown.o_2
import n2.ProgressListener
import org.json.JSONException
import org.json.JSONObject
import s4.ColorSwatch as b
import s4.ColorMath as p_2
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.belvera.CrashShieldTracker
import java.util.Collections

class BindingAdapterHolder : c_2, o_2, com.bumptech.glide.manager.g_2,
    com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy, ProgressListener, RewardItem, s4.ColorProvider, z0_2, javax.inject.Provider<Any> {

    constructor(kind: Int)

    constructor(kind: Int, variant: Int)

    /**
     * Both getInt calls throw JSONException when either key is missing or is not an integer; the
     * values read are not stored.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) {
        json.getInt("maximumQuantity")
        json.getInt("remainingQuantity")
    }

    /**
     * The no-argument form delegates to the kind constructor with 26.
     */
    constructor() : this(26)

    constructor(values: IntArray, animator: ValueAnimator)

    companion object {

        @JvmStatic
        fun buildParams(spec: ActionSpec?, rootView: View, hostView: View): Bundle {

            val bundle = Bundle()

            if (spec == null) {
                return bundle
            }

            val list = Collections.unmodifiableList(spec.parameters)
            if (list != null) {
                val iterator = list.iterator()

                while (iterator.hasNext()) {
                    val param = iterator.next() as ActionParam
                    var value = param.value
                    val key = param.key
                    var viewNodes: List<ViewNode>
                    // A non-empty literal value wins, and the view paths are then ignored.
                    if (!value.isNullOrEmpty()) {
                        bundle.putString(key, param.value)
                    } else if (param.paths.size > 0) {
                        // With type "relative" the paths are resolved from hostView; any other
                        // type, including null, starts from rootView.
                        viewNodes = if (param.type == "relative") {
                            j_2.a(
                                hostView, param.paths, 0, -1,
                                hostView.javaClass.simpleName
                            )
                        } else {
                            j_2.a(
                                rootView, param.paths, 0, -1,
                                rootView.javaClass.simpleName
                            )
                        }

                        // Nodes without a view are skipped, and the first node whose text is
                        // non-empty supplies the value. For example, texts "", "Buy" and "Sell"
                        // store "Buy".
                        for (viewNode in viewNodes) {
                            value = if (viewNode.view == null) {
                                continue
                            } else {
                                ValueResolver.textOf(viewNode.view)
                            }

                            if (value.length > 0) {
                                bundle.putString(key, value)
                                break
                            }
                        }
                    }
                }
            }

            return bundle

        }

        @JvmStatic
        fun toHtml(holder: BindingAdapterHolder, f: ElementRect, s: String): String {
            val json = s.replace("\\u003C", "<")
                .replace("\\n", "")
                .replace("\\\"", "\"").let {
                    it.substring(1, it.length - 1)
                }
            return String.format("<html id=\"%s\" data-rect=\"%d,%d,%d,%d\">%s</html>", f.id, f.left, f.top, f.right, f.bottom, json)
        }

        const val defaultKind = 0
    }

    /**
     * This callback and the other empty overrides below do nothing when invoked.
     */
    override fun onObtainBounds() {

    }

    override fun onAttached(activity: Activity) {}

    override fun getTag(): String? {
        return null
    }

    override fun onProgress(l: Long, s: String) {}

    /**
     * The throwable is only logged, and only when ERROR logging is enabled for the GlideExecutor
     * tag; it is never rethrown.
     */
    override fun handle(throwable: Throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable)
        }
    }

    override fun onStop() {}

    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap) {
    }

    override fun onResult(o: Any) {
    }

    // Creates the shared matcher on first use; every access is guarded by the crash shield.
    val matcher: CodelessMatcher
        /**
         * The getter works in three guarded steps: read the static field, create and store a
         * matcher if the read gave null, then read the field again. If the crash shield reports
         * the class as tracked, the reads are skipped and the getter throws NullPointerException.
         */
        @Synchronized get() {

            var f: CodelessMatcher? = null
            if (!CrashShieldTracker.isTracked(CodelessMatcher::class.java)) {
                try {
                    f = CodelessMatcher.f
                } catch (th: Throwable) {
                    CrashShieldTracker.trackCrash(CodelessMatcher::class.java, th)
                }
            }

            // A read that threw also leaves f null, so a new matcher is created in that case too.
            if (f == null) {
                val created = CodelessMatcher()
                if (!CrashShieldTracker.isTracked(CodelessMatcher::class.java)) {
                    try {
                        CodelessMatcher.f = created
                    } catch (th: Throwable) {
                        CrashShieldTracker.trackCrash(CodelessMatcher::class.java, th)
                    }
                }
            }

            // The value is re-read rather than taken from created, so the returned matcher is
            // whatever the static field holds.
            var instance: CodelessMatcher? = null
            if (!CrashShieldTracker.isTracked(CodelessMatcher::class.java)) {
                try {
                    instance = CodelessMatcher.f
                } catch (th: Throwable) {
                    CrashShieldTracker.trackCrash(CodelessMatcher::class.java, th)
                }
            }

            return instance
                ?: throw NullPointerException("null cannot be cast to non-null type com.facebook.appevents.codeless.CodelessMatcher")
        }

    fun buildDialogUrl(bundle: Bundle?, action: String): Uri {
        // The path is the value of t_2.e() followed by /dialog/ and the action; for action "feed"
        // it ends in /dialog/feed. The bundle is passed on as given.
        return r0_2.d(bundle, l0_2.a(), t_2.e() + "/dialog/" + action)
    }

    override fun getType(): String {
        return ""
    }

    override fun computeColor(fraction: Float, from: Float, to: Float): b {
        // The intermediate value is derived from both bounds and 0.35. The background channel is
        // mixed from 255 to 0 over the span from the start to that value, and the text channel
        // from 0 to 255 over the span from that value to the end, both at the given fraction.
        val midFraction = android.support.v4.media.a.b(to, from, 0.35F, from)
        val bg = p_2.mixChannel(255, from, midFraction, 0, fraction)
        val text = p_2.mixChannel(0, midFraction, to, 255, fraction)
        return b(bg, text, false)
    }

    override fun get(): Any {
        // A null default instance makes the provider throw instead of returning null.
        return r2.Defaults.instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Always reports an amount of 1.
     */
    override fun getAmount(): Int {
        return 1
    }
}
