package com.google.android.material.navigation

import android.view.View
import android.widget.ImageView
import app.glide.CropTransformation
import app.ui.ScrollRunnable
import com.bumptech.glide.Glide
import com.renrafen.glie.transform.`CropTransformation$CropType`
import imagefx.CornerRadiusTransform
import imageopts.ImageLoadOption
import kotlin.jvm.internal.Ref
import mivatia.ai.R
import mivatia.ai.ui.vip.VipShopExActivity

/**
 * One-shot layout listener for work that needs a view's final size (the app's "run after the next
 * layout" blocks, merged into one class); [kind] selects the block and [owner] is what it needs.
 * The listener removes itself before running, so the block runs once.
 * - 12: VipShopExActivity's best-card image ([owner] the activity, the view an ImageView): loads the
 *   card background cropped to the view's laid-out size with 16dp corners.
 * - 13: CreateCharInfoFragment's auto scroll ([owner] the target offset, a Ref.IntRef; the view a
 *   NestedScrollView): posts the smooth scroll to that offset.
 */
class a(private val owner: Any, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        when (kind) {
            12 -> {
                val activity = owner as VipShopExActivity
                val imageView = view as ImageView
                Glide.with(activity)
                    .load(R.drawable.ak0).signature(ImageLoadOption(55L))
                    .transform(
                        CropTransformation(
                            imageView.width, imageView.height,
                            `CropTransformation$CropType`.BOTTOM
                        ), CornerRadiusTransform(com.bumptech.glide.e_2.s(16))
                    ).into(imageView)
            }
            else -> {
                view.post(ScrollRunnable(view, owner as Ref.IntRef))
            }
        }
    }
}
