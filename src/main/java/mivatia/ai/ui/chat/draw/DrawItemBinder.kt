/*
 * Binds each row of the draw chat list, choosing the layout by the holder's item view type. Demo
 * rows show a description and up to two example-art previews from a DrawPromptState. The other
 * rows read a ConvDrawItem and show a user prompt, a stopped notice, a failed answer or a finished
 * image answer. Each branch creates its view binding by reflection once and caches it on the
 * holder, then fills the views. Content that is not yet loaded is filled by coroutines started in
 * the DrawController's scope, so text and images may arrive after this call returns.
 */
package mivatia.ai.ui.chat.draw

import android.app.Activity
import android.view.View

import com.drake.brv.BindingAdapter

import java.lang.reflect.InvocationTargetException

import lifecycle.ActivityTracker
import app.imageload.ImageLoader.Companion.loadUrlWithSize as loadImage
import app.ui.UiUtils
import kotlinx.coroutines.launch
import app.chat.message.DrawAnsModel
import app.chat.message.DrawAskModel
import message.ConvDrawItem
import mivatia.ai.arch.net.role.ExampleArt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import mivatia.ai.R
import mivatia.ai.MivaTiaApplication
import mivatia.ai.databinding.ChatUserItemBinding
import mivatia.ai.databinding.DrawDemoFlowGroupBinding
import mivatia.ai.databinding.ItemDrawAnsBinding
import mivatia.ai.databinding.ItemDrawFailedBinding
import mivatia.ai.databinding.ItemDrawStoppedBinding

/**
 * Invoked by the adapter for every bind; the controller supplies only the coroutine scope used for
 * deferred loads.
 */
class DrawItemBinder(val contentHelper: DrawController) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType == R.layout.draw_demo_flow_group) {
            // The view binding is created once per holder and cached on it
            if (holder.c == null) {
                // If bind throws, the InvocationTargetException is swallowed and holder.c stays
                // null. The null check below then skips filling the row, and the next bind tries
                // again.
                try {
                    var bindingMethod = DrawDemoFlowGroupBinding::class.java
                        .getMethod("bind", View::class.java)

                    holder.c = (bindingMethod.invoke(null, holder.itemView) as? DrawDemoFlowGroupBinding)
                } catch (e: InvocationTargetException) {
                }
            }

            val binding = holder.c as? DrawDemoFlowGroupBinding
            if (binding != null) {

                // The hard cast throws if a demo-layout row carries any other model type.
                val data: DrawPromptState = holder.d() as DrawPromptState

                binding.titleText.setText(data.des)

                // Example arts map to these two slots by index: art 0 goes to the first item and
                // art 1 to the second.
                var lt = listOf(binding.firstItem.ivImage, binding.secondItem.ivImage)

                for (i in 0 until lt.size) {
                    // The loop stops at the first missing or non-ExampleArt entry. With a
                    // one-element list only the first slot is loaded, and the second image view
                    // keeps whatever it showed before.
                    var art = data.list.getOrNull(i) as? ExampleArt ?: break

                    loadImage(
                        art.preview_url, com.facebook.internal.r0_2.Y(art, holder.a), lt[i],
                        com.bumptech.glide.e_2.s(6), holder.itemView.layoutParams.width,
                        holder.itemView.layoutParams.height
                    )
                }

            }
        } else {
            // Every non-demo row must carry a ConvDrawItem; the layouts below narrow it further to
            // a specific model type.
            val conversationDrawItem = holder.d() as ConvDrawItem
            if (holder.itemViewType != R.layout.chat_user_item) {
                val view = holder.itemView

                // Only the bottom padding changes. It is set from e_2.s(35) when holder.c()
                // returns 0 and reset to 0 otherwise, which also clears padding left on a reused
                // view.
                holder.itemView.setPadding(
                    view.paddingLeft, holder.itemView.paddingTop,
                    holder.itemView.paddingRight, if (holder.c() == 0) com.bumptech.glide.e_2.s(35) else 0
                )

            }
            val scope = contentHelper.scope
            when (holder.itemViewType) {

                R.layout.item_draw_stopped -> {
                    if (holder.c == null) {
                        try {
                            holder.c =
                                ItemDrawStoppedBinding::class.java.getMethod(
                                    "bind",
                                    View::class.java
                                ).invoke(
                                    null,
                                    holder.itemView
                                ) as? ItemDrawStoppedBinding
                        } catch (e: InvocationTargetException) {
                        }
                    }

                    val value = holder.c as? ItemDrawStoppedBinding
                    if (value != null) {
                        // Stopped rows show only the fixed interrupted message; the item's own
                        // data is not read.
                        value.messageText.text = UiUtils.getString2(R.string.sys_draw_gen_interrupted)
                    }

                }

                R.layout.chat_user_item -> {
                    if (holder.c == null) {
                        try {
                            holder.c = ChatUserItemBinding::class.java.getMethod(
                                "bind",
                                View::class.java
                            ).invoke(null, holder.itemView) as? ChatUserItemBinding
                        } catch (e: InvocationTargetException) {
                        }
                    }

                    val value = holder.c as? ChatUserItemBinding

                    if (value != null) {
                        // The tag is set before any coroutine starts, so it already holds this
                        // item's id when the deferred update runs.
                        value.messageText.tag = conversationDrawItem.id
                        // User-prompt rows must hold a DrawAskModel; the cast throws otherwise.
                        val message = conversationDrawItem as DrawAskModel
                        // Unloaded content is filled asynchronously by ChatUserItemBindUpdater,
                        // and until then the text view keeps its previous text. Loaded content is
                        // written at once.
                        if (!message.contentLoaded) {
                            scope.launch {
                                ChatUserItemBindUpdater(message, value, conversationDrawItem).update()
                            }
                        } else {
                            value.messageText.text = message.content
                        }

                    }
                }

                R.layout.item_draw_failed -> {
                    if (holder.c == null) {
                        try {
                            holder.c =
                                ItemDrawFailedBinding::class.java.getMethod("bind", View::class.java)
                                    .invoke(
                                        null,
                                        holder.itemView
                                    ) as? ItemDrawFailedBinding
                        } catch (e: InvocationTargetException) {
                        }
                    }

                    val value = holder.c as? ItemDrawFailedBinding

                    if (value != null) {
                        val model =
                            conversationDrawItem as DrawAnsModel
                        value.messageText.tag = model.id
                        // Unlike the other rows, failed rows start DrawFailedItemLoader on every
                        // bind, whether or not the content is loaded.
                        scope.launch {
                            DrawFailedItemLoader(
                                holder,
                                conversationDrawItem,
                                value,
                                model
                            )()
                        }
                    }
                }

                R.layout.item_draw_ans -> {
                    if (holder.c == null) {
                        try {
                            holder.c =
                                ItemDrawAnsBinding::class.java.getMethod("bind", View::class.java)
                                    .invoke(
                                        null,
                                        holder.itemView
                                    ) as? ItemDrawAnsBinding
                        } catch (e: InvocationTargetException) {
                        }
                    }

                    val value = holder.c as? ItemDrawAnsBinding

                    if (value != null) {
                        // On answer rows the thumbnail, not the message text, carries the item id
                        // tag.
                        value.thumbnailImage.tag = conversationDrawItem.id
                        val model =
                            conversationDrawItem as DrawAnsModel
                        // While content is unloaded, the overlay is hidden and LoadDrawItem
                        // fetches the content. Once the content is loaded, the overlay shows.
                        if (!model.contentLoaded) {
                            value.overlayImage.visibility = View.GONE
                            scope.launch {
                                LoadDrawItem(model, value).run()
                            }
                        } else {
                            value.overlayImage.visibility = View.VISIBLE
                        }
                        val radius = com.bumptech.glide.e_2.s(6)
                        // On the main thread, Glide loads into the view asynchronously. On any
                        // other thread, submit().get() blocks the calling thread until the bitmap
                        // is decoded, then sets it directly.
                        if (com.bumptech.glide.util.Util.isOnMainThread()) {
                            // The request context is e1.l_2.N applied to the tracked current
                            // activity, falling back to the application context when that yields
                            // null.
                            Glide.with(
                                e1.l_2.N(ActivityTracker.currentActivityRef?.get() as Activity?)
                                    ?: MivaTiaApplication.appContext
                            )
                                .load(model)
                                .transform(CenterCrop(), RoundedCorners(radius))
                                .into(value.thumbnailImage)
                        } else {
                            value.thumbnailImage.setImageBitmap(
                                Glide.with(
                                    e1.l_2.N(ActivityTracker.currentActivityRef?.get() as Activity?)
                                        ?: MivaTiaApplication.appContext
                                ).asBitmap()
                                    .load(model)
                                    .transform(CenterCrop(), RoundedCorners(radius))
                                    .submit()
                                    .get()
                            )
                        }

                        val marginView = value.footerContainer
                        // The footer shows only for the row where holder.c() is 0. A value of 0
                        // gives condition 1 and VISIBLE; any other value gives 0 and GONE.
                        val condition = if (holder.c() == 0) 1 else 0
                        marginView.visibility = if (condition == 0) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }
}
