package app.ads.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.style.ViewBinder

/**
 * The asset views of one rendered native ad, looked up once from its inflated [root] view:
 * title, body text, call to action, icon, media container and ad-options container. The renderers
 * replace [mediaView] / [optionsView] with the network's own containers and store them back here.
 * Several networks name the same views differently; the aliases below ([rootView], [mMainView],
 * [headlineView], [bodyView], [ctaView], [mediaContainer], [adChoicesContainer]) read and write
 * the same views.
 */
class AdViewHolder(@JvmField val root: View) {
    @JvmField
    var titleView: TextView? = null

    @JvmField
    var textView: TextView? = null

    @JvmField
    var callToActionView: TextView? = null

    @JvmField
    var iconView: ImageView? = null

    @JvmField
    var mediaView: View? = null

    @JvmField
    var optionsView: View? = null

    val rootView: View
        get() = root

    val mMainView: View
        get() = root

    var headlineView: TextView?
        get() = titleView
        set(value) {
            titleView = value
        }

    var bodyView: TextView?
        get() = textView
        set(value) {
            textView = value
        }

    var ctaView: TextView?
        get() = callToActionView
        set(value) {
            callToActionView = value
        }

    /** [mediaView] when it is a container (null otherwise). */
    var mediaContainer: ViewGroup?
        get() = mediaView as? ViewGroup
        set(value) {
            mediaView = value
        }

    /** [optionsView] when it is a container (null otherwise). */
    var adChoicesContainer: ViewGroup?
        get() = optionsView as? ViewGroup
        set(value) {
            optionsView = value
        }

    companion object {
        /**
         * Looks up the asset views of [view] by the ids of [binder]: title, description (body
         * text), call to action, icon, main image (as the media container) and the ad-options
         * container. An id the layout lacks leaves its view null.
         */
        @JvmStatic
        fun fromViewBinder(view: View, binder: app.viewbinder.AdViewBinder): AdViewHolder {
            val holder = AdViewHolder(view)
            holder.titleView = view.findViewById<View?>(binder.titleId) as? TextView
            holder.textView = view.findViewById<View?>(binder.descriptionId) as? TextView
            holder.callToActionView = view.findViewById<View?>(binder.callToActionId) as? TextView
            holder.iconView = view.findViewById<View?>(binder.iconImageId) as? ImageView
            holder.mediaView = view.findViewById(binder.mainImageId)
            holder.optionsView = view.findViewById(binder.adOptionsId)
            return holder
        }

        /**
         * Looks up the asset views of [view] by the ids of [binder]: title, subtitle (body text),
         * action (call to action) and icon. An id the layout lacks leaves its view null; the style
         * binder has no media or options id, so [mediaView] and [optionsView] start null.
         */
        /**
         * Looks up the asset views of [view] by the ids of an SDK native ad's [binder]: title,
         * text, call to action, icon, main image (media) and ad choices (options).
         */
        @JvmStatic
        fun create(view: View, binder: ads.binding.ViewBinder): AdViewHolder {
            val holder = AdViewHolder(view)
            holder.titleView = view.findViewById<View?>(binder.titleId) as? TextView
            holder.textView = view.findViewById<View?>(binder.textId) as? TextView
            holder.callToActionView = view.findViewById<View?>(binder.callToActionId) as? TextView
            holder.iconView = view.findViewById<View?>(binder.iconId) as? ImageView
            holder.mediaView = view.findViewById(binder.mainImageId)
            holder.optionsView = view.findViewById(binder.adChoicesId)
            return holder
        }

        @JvmStatic
        fun create(view: View, binder: ViewBinder): AdViewHolder {
            val holder = AdViewHolder(view)
            holder.titleView = view.findViewById<View?>(binder.titleViewId) as? TextView
            holder.textView = view.findViewById<View?>(binder.subtitleViewId) as? TextView
            holder.callToActionView = view.findViewById<View?>(binder.actionViewId) as? TextView
            holder.iconView = view.findViewById(binder.iconViewId)
            return holder
        }
    }
}
