/*
 * Shows the Pro rights page as a list of fourteen feature rows, each marked on or off from the
 * shared model switch state. The feature texts are built once in onCreate. Each time
 * ModelSwitchStore.liveState emits, the texts are mapped into items and the list is rebuilt. VIP
 * data is handed to a VipRightsExCallback. As on the plain rights page, the underlined text and
 * the background close the page, opening logs one event, and refreshPurchases queries purchases
 * through the shared VIP listener.
 */
package mivatia.ai.ui.vip

import android.os.Bundle
import analytics.EventTracker
import app.ads.gate.VipManager
import app.config2.ModelSwitchStore
import app.ui.ViewUtils
import com.renrafen.lib.billing.BillingManager
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityVipRightsExBinding
import mivatia.ai.R

class VipRightsExActivity : MivaTiaBaseActivity<ActivityVipRightsExBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar { transparent() }
        navigationBar { transparent() }

        binding.appCompatTextViewVipNameMessage.paintFlags = binding.appCompatTextViewVipNameMessage.paintFlags or
            android.graphics.Paint.UNDERLINE_TEXT_FLAG
        ViewUtils.setDebouncedClickListener(binding.appCompatTextViewVipNameMessage) { finish() }
        ViewUtils.setDebouncedClickListener(binding.appCompatImageViewVipBg) { finish() }

        // list layout, item divider and row types of the rights list
        com.facebook.share.internal.d.o0(binding.recyclerViewVipRights, 0, 15)
        com.facebook.share.internal.d.I(binding.recyclerViewVipRights, com.bumptech.glide.e_2.s(11))
        com.facebook.share.internal.d.H0(binding.recyclerViewVipRights, kotlinx.coroutines.debug.internal.e_2.B)

        // List order is row order, and each localized text is also the key looked up in the switch
        // map. So the map is matched against displayed text in the current language, and renaming
        // a string changes which entry a row reads.
        val feature = listOf(
            getString(R.string.unlimited_chatting),
            getString(R.string.ad_free),
            getString(R.string.ai_ultra_long_memory_feature),
            getString(R.string.unlimited_voice_listening_on_chat_page),
            getString(R.string.regenerate_ai_responses),
            getString(R.string.access_inspiration_messages_to_reply),
            getString(R.string.customize_better_ai_responses),
            getString(R.string.skip_the_queue_and_have_priority_chat_rights),
            getString(R.string.pin_your_favorite_characters),
            getString(R.string.generate_characters_first_no_need_to_queue),
            getString(R.string.faster_responses),
            getString(R.string.chat_more_smoothly),
            getString(R.string.premium_member_badge),
            getString(R.string.experience_new_features_first)
        )

        // Every emission builds a new FeatureAdapter with a fresh list instead of updating the
        // current one. A row is on only when the map holds true for its text, so a missing key and
        // false both leave it off.
        ModelSwitchStore.liveState.observe(this) { modelMap ->
            val models = feature.map {
                ModelSwitchItem.create(it, it, modelMap[it] == true)
            }
            binding.recyclerViewVipRights.adapter = FeatureAdapter().also { it.submitList(models) }
        }

        // A new VipRightsExCallback with argument 4 is created for each emission and called with
        // the latest VIP data.
        VipManager.vipData.observe(this) { VipRightsExCallback(this, 4).invoke(it) }

        EventTracker.trackEventChecked("pro_rights_page", null)
    }

    override fun refreshPurchases() {
        BillingManager.getInstance().queryPurchases(VipManager.purchaseQueryListener)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
