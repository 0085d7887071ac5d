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

        // List order gives row order. Each label is passed twice to ModelSwitchItem.create and is
        // also the key looked up in the model map.
        val feature = listOf(
            getString(2131952522),
            getString(2131951723),
            getString(2131951739),
            getString(2131952523),
            getString(2131952331),
            getString(2131951715),
            getString(2131951944),
            getString(2131952407),
            getString(2131952272),
            getString(2131952024),
            getString(2131952005),
            getString(2131951865),
            getString(2131952281),
            getString(2131951989)
        )

        // This runs on every emitted map and builds a new adapter each time. A label missing from
        // the map, or mapped to null or false, gives false.
        ModelSwitchStore.liveState.observe(this) { modelMap ->
            val models = feature.map {
                ModelSwitchItem.create(it, it, modelMap[it] == true)
            }
            binding.recyclerViewVipRights.adapter = FeatureAdapter().also { it.submitList(models) }
        }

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
