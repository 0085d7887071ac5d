package com.android.billingclient.api

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.renrafen.glie.StorageUrl
import mivatia.ai.R
import mivatia.ai.databinding.ItemAiPhotoBinding
import mivatia.ai.ui.role.create.helper.PhotoImageTarget
import io.noties.markwon.image.AsyncDrawable

/**
 * Three values [b_3], [c], [d_3] whose use is chosen by [kind].
 * - As a Runnable (kind 23, posted by app.tasks.DispatchTask): hands the rendered formula drawable
 *   [d_3] to the AsyncDrawable [c] waiting for it, but only while that is still attached to a view
 *   ([b_3] is the plugin that posted it).
 * - As a Runnable (kind 24, posted by PhotoBinder before the pre-draw): loads the generated photo
 *   url [c] into the image view [b_3] of the pager page [d_3] (an ItemAiPhotoBinding); the view is
 *   tagged with the url, so PhotoImageTarget leaves a reused page alone.
 * - As the state of one ad load (app.core.MultiRoleHolder, app.util.MultiRoleHandler): the loaded
 *   ad [b_3], the request it was loaded for [c] and the store [d_3] loaded ads are kept in.
 */
class t0_2(
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
    @JvmField val d_3: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            23 -> {
                val asyncDrawable = c as AsyncDrawable
                if (asyncDrawable.isAttached) {
                    asyncDrawable.result = d_3 as Drawable
                }
            }
            24 -> {
                val view = b_3 as ImageView
                val url = c as String
                view.setTag(R.id.double_click_data, url)
                Glide.with(view).load(StorageUrl(false, url))
                    .into(PhotoImageTarget(view, url, d_3 as ItemAiPhotoBinding))
            }
        }
    }
}
