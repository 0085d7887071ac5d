package com.facebook.share.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.FutureTarget
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.facebook.t_2

/**
 * A named item (e.g. a messaging topic) whose name is [g0].
 *
 * The companion holds the app's shared helpers: RecyclerView list setup on top of BRV, text
 * trimming, tagged logging, argument checks, Glide shortcuts, FirebaseAuth access, table-row
 * redraws for markdown text, and a few stored settings of the ad module.
 */
abstract class d {

    /** Name of this item. */
    abstract fun g0(): String

    /** Set-up of a list adapter that takes the adapter and its RecyclerView as parameters. */
    fun interface AdapterSetup {
        fun setup(adapter: BindingAdapter, recyclerView: RecyclerView)
    }

    companion object {

        // ---------------------------------------------------------------- lists (BRV)

        /** The BindingAdapter set on [rv]. */
        @JvmStatic
        fun S(rv: RecyclerView): BindingAdapter = rv.bindingAdapter

        /** The models shown by [rv]'s BindingAdapter. */
        @JvmStatic
        fun Z(rv: RecyclerView): List<Any?>? = rv.models

        /** Replaces the models of [rv]'s BindingAdapter and redraws the list. */
        @JvmStatic
        fun E0(rv: RecyclerView, models: List<Any?>?) {
            rv.models = models
        }

        /**
         * Updates [rv] to [models] with a diff. Bit 2 (value 4) of [defaultsMask] means "no callback given";
         * otherwise [commitCallback] runs once the update is applied.
         */
        @JvmStatic
        fun D0(rv: RecyclerView, models: List<Any?>?, commitCallback: Runnable?, defaultsMask: Int) {
            val callback = if (defaultsMask and 4 != 0) null else commitCallback
            rv.setDifferModels(models, true, callback)
        }

        /** Creates a BindingAdapter for [rv], configures it with [block] and sets it. */
        @JvmStatic
        fun H0(rv: RecyclerView, block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = rv.setup(block)

        /** Same as the other H0, for set-up code written as `{ adapter, recyclerView -> ... }`. */
        @JvmStatic
        fun H0(rv: RecyclerView, block: AdapterSetup): BindingAdapter = rv.setup { block.setup(this, it) }

        /**
         * Gives [rv] a linear layout. Bit 0 of [defaultsMask] means "no orientation given"
         * (vertical), otherwise [orientation] (0 horizontal, 1 vertical) is used.
         */
        @JvmStatic
        fun o0(rv: RecyclerView, orientation: Int, defaultsMask: Int): RecyclerView =
            rv.linear(if (defaultsMask and 1 != 0) RecyclerView.VERTICAL else orientation)

        /** Gives [rv] a vertical grid layout with [spanCount] columns. */
        @JvmStatic
        fun j0(rv: RecyclerView, spanCount: Int): RecyclerView = rv.grid(spanCount)

        /** Adds gaps of [space] px between the items of [rv] in the direction it scrolls. */
        @JvmStatic
        fun I(rv: RecyclerView, space: Int): RecyclerView {
            val horizontal = (rv.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
            return rv.dividerSpace(space, if (horizontal) DividerOrientation.VERTICAL else DividerOrientation.HORIZONTAL)
        }

        /** Adds gaps of [space] px between the items of [rv] along [orientation]. */
        @JvmStatic
        fun H(rv: RecyclerView, space: Int, orientation: DividerOrientation): RecyclerView =
            rv.dividerSpace(space, orientation)

        // ---------------------------------------------------------------- text

        /** The first [n] characters of [text] (all of it when shorter). */
        @JvmStatic
        fun q0(n: Int, text: String): String = text.take(n)

        /** [text] without its last [n] characters (empty when shorter). */
        @JvmStatic
        fun M(n: Int, text: String): String = text.dropLast(n)

        // ---------------------------------------------------------------- logging and checks

        /** Log tag of the transport runtime for [tag]. */
        @JvmStatic
        fun f0(tag: String): String = "TransportRuntime.$tag"

        /** Logs an error with its cause under the transport tag of [tag]. */
        @JvmStatic
        fun L(tag: String, message: String, error: Throwable?) {
            Log.e(f0(tag), message, error)
        }

        /** Debug log of [format] filled with [arg] under the transport tag of [tag], when debug logging is on. */
        @JvmStatic
        fun D(arg: Any?, tag: String, format: String) {
            val fullTag = f0(tag)
            if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, arg))
        }

        /** Logs an error with its cause under [tag]. */
        @JvmStatic
        fun K(tag: String, message: String, error: Throwable?) {
            Log.e(tag, message, error)
        }

        /** Throws IllegalArgumentException with [template] filled with [arg1] and [arg2] unless [condition] holds. */
        @JvmStatic
        fun h(condition: Boolean, template: String, arg1: Any?, arg2: Any?) {
            if (!condition) throw IllegalArgumentException(String.format(template, arg1, arg2))
        }

        // ---------------------------------------------------------------- Glide

        /** A request of [requestManager] for the storage path [path] (the storage host goes in front, as StorageUrl puts it). */
        @JvmStatic
        fun p0(requestManager: RequestManager, path: String): RequestBuilder<Drawable> =
            requestManager.load(com.renrafen.glie.StorageUrl(false, path))

        /** Starts loading [url] with [requestManager] in the background; the future gives the drawable. */
        @JvmStatic
        fun d(requestManager: RequestManager, url: String?): FutureTarget<Drawable> = requestManager.load(url).submit()

        // ---------------------------------------------------------------- markdown tables

        private val rowSpanClass: Class<*>? by lazy {
            try {
                Class.forName("markdown.render.RowSpan")
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        /** The table row spans (markdown.render.RowSpan) in the text of [textView], or null when it has none. */
        @JvmStatic
        fun P(textView: TextView): Array<Any>? {
            val cls = rowSpanClass ?: return null
            val text = textView.text as? Spanned ?: return null
            @Suppress("UNCHECKED_CAST")
            val spans = text.getSpans(0, text.length, cls) as Array<Any>
            return if (spans.isEmpty()) null else spans
        }

        /**
         * Lets the table rows in [textView] redraw it: every row span gets an invalidator bound to
         * the text view (app.network3.AdViewBinderHolder), which re-posts its redraw when a cell changes.
         */
        @JvmStatic
        fun C0(textView: TextView) {
            val spans = P(textView) ?: return
            val invalidator = try {
                Class.forName("app.network3.AdViewBinderHolder")
                    .getConstructor(TextView::class.java)
                    .newInstance(textView)
            } catch (e: ReflectiveOperationException) {
                return
            }
            for (span in spans) {
                try {
                    span.javaClass.getField("invalidator").set(span, invalidator)
                } catch (e: ReflectiveOperationException) {
                    return
                }
            }
        }

        // ---------------------------------------------------------------- accounts

        /** The signed-in account of FirebaseAuth: [f] is the current user (null when signed out), [e] signs out. */
        class AuthClient internal constructor() {
            val f: com.google.firebase.auth.FirebaseUser?
                get() = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser

            fun e() {
                com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
            }
        }

        private val authClient = AuthClient()

        /** Access to the app's FirebaseAuth account. */
        @JvmStatic
        fun R(): AuthClient = authClient

        // ---------------------------------------------------------------- ad module settings

        /** Saves the ad test configuration picked in the test screen ("" and "" clear it). */
        @JvmStatic
        fun B0(context: Context, path: String?, content: String?) {
            context.getSharedPreferences("lib_ad_test_module_shared_pre", Context.MODE_PRIVATE).edit()
                .putString("test_config_json_path", path)
                .putString("test_config_content", content)
                .apply()
        }

        /** Records the ad unit that filled last for the level chain [levelKey] ("" forgets it). */
        @JvmStatic
        fun R0(levelKey: String, adUnitId: String) {
            t_2.b().getSharedPreferences("lib_ad_cloud_smith_v2", Context.MODE_PRIVATE).edit()
                .putString("cs_last_fill_unit_id_$levelKey", adUnitId)
                .apply()
        }
    }
}
