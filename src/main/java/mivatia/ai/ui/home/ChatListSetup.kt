/*
 * Sets up each chat list view holder according to its layout type, which the adapter uses as the
 * item view type. Native ad containers get a new ConfigHolder stored as a view tag, an
 * AdLayoutListener and a VIP observer. Promote containers observe the model-switch countdown and
 * VIP data. Every other layout gets a touch handler on its selectable content text and a
 * speech-hint toggle. Observers are registered with the adapter's lifecycleOwner, so they are tied
 * to that owner and not to the holder.
 */
package mivatia.ai.ui.home

import android.view.View
import app.chat.ads.AdLayoutListener
import nativead.AdTag as ConfigHolder
import app.ads.gate.VipManager
import com.appsflyer.R
import com.drake.brv.BindingAdapter
import ad.dialog.LiveDataObserver
import app.config2.ModelSwitchStore
import mivatia.ai.databinding.LayoutAdNativeContanerBinding
import mivatia.ai.databinding.LayoutPromoteContanerBinding
import mivatia.ai.ui.views.fade.ChatRecyclerView
import mivatia.ai.ui.views.selection.SelectionTextView

class ChatListSetup(
    private val adapter: ChatListBinder,
    private val bindingAdapter: BindingAdapter,
    private val recyclerView: ChatRecyclerView,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        viewHolder: BindingAdapter.BindingViewHolder,
        index: Int,
    ) {
        val actions = adapter
        val recyclerView = recyclerView
        val bindingAdapter = bindingAdapter
        // The item view type is a layout resource id, so the branches below compare it against
        // layout ids.
        val typeViewId = viewHolder.itemViewType
        when (typeViewId) {
            R.layout.layout_ad_native_contaner -> {
                val binding = viewHolder.getBindingOrNull<LayoutAdNativeContanerBinding>()
                if (binding != null) {
                    val config = ConfigHolder()
                    val adView = binding.adContainer
                    // The config is stored on the ad container under tag_native_ad, so code that
                    // holds only the view can get its ConfigHolder back.
                    adView.setTag(R.id.tag_native_ad, config)
                    // The callback is given this container and the list, so it works on this
                    // holder's views.
                    config.adCallback = AdLayoutListener(0L, adView, recyclerView)
                    adView.addOnAttachStateChangeListener(DetachCleanupListener(binding))
                    VipManager.vipData.observe(
                        actions.lifecycleOwner,
                        LiveDataObserver(16, VipVisibilityLambda(binding)),
                    )
                }
            }
            R.layout.layout_promote_contaner -> {
                val binding = viewHolder.getBindingOrNull<LayoutPromoteContanerBinding>()
                if (binding != null) {
                    ModelSwitchStore.remainingCountdownLiveData
                        .observe(
                            actions.lifecycleOwner,
                            LiveDataObserver(
                                16,
                                promoteBanner(binding, viewHolder, actions),
                            ),
                        )
                    VipManager.vipData.observe(
                        actions.lifecycleOwner,
                        LiveDataObserver(
                            16,
                            removeVipPromote(binding, bindingAdapter, recyclerView),
                        ),
                    )
                }
            }
            else -> {
                viewHolder.findView<SelectionTextView>(R.id.content)?.apply {
                    setOnTouchListener(com.facebook.internal.TouchHandler(3))
                    // The hint starts hidden, so a recycled holder cannot show a stale hint; only
                    // a later mOnSensed call can make it visible.
                    viewHolder.findView<View>(R.id.speech_hint)?.visibility = View.GONE
                    mOnSensed = SpeechHintVisibilityLambda(viewHolder)
                }
            }
        }
    }
}
