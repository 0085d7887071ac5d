/*
 * Runs the Pro subscription purchase screen: three plan tiles map by index to three product ids,
 * choosing a tile fills the trial, price and policy texts, and the bottom button starts a purchase
 * or a restore. onCreate reads the opening scene and extra data from the intent, sends all clicks
 * to onClick, and starts a product-details query. That query and the purchase-state handler share
 * a timestamp owner. selectPlan reads whatever details purchaseState holds at that moment, so real
 * prices appear only once the query has delivered. Opening is logged with the scene, and
 * destruction logs a close event.
 */
package mivatia.ai.ui.vip

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import analytics.EventTracker
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ads.gate.SceneRequest
import app.ads.gate.SkuDetailsModel
import app.ads.gate.SkuDetailsViews
import app.ads.gate.VipManager
import app.ads.logging.ClickGuard
import app.prefs.SkuDetailsHandler
import app.prefs.UserPrefs
import app.ui.UiUtils
import app.ui.ViewUtils
import app.util.MultiRoleHandler
import callback.PurchaseCallbacks
import com.renrafen.lib.billing.BillingManager
import com.renrafen.lib.device.DeviceId
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import kotlinx.coroutines.launch
import permission.ActionCallback
import mivatia.ai.R
import mivatia.ai.arch.billing.RoleAndType
import mivatia.ai.arch.billing.Scene
import context.VipNavigator
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityVipShopBinding
import mivatia.ai.ui.chat.role.ViewHeightSyncListener
import mivatia.ai.util.ConfigLambda

class VipShopActivity : MivaTiaBaseActivity<ActivityVipShopBinding>(), View.OnClickListener {
    /**
     * Index 0 is week, 1 month and 2 quarter, the same order as the tile groups in selectPlan and
     * the ids chosen in onClick.
     */
    private val skus = listOf("wisematepro_week", "wisematepro_month", "wisematepro_quarter")

    /**
     * Stays -1 until selectPlan stores a choice. The free-trial branch of onClick reads skus at
     * this index, so it relies on a plan having been selected first.
     */
    var selectedIndex = -1

    /**
     * ACCOUNT unless the intent names a scene whose value matches a Scene entry.
     */
    private var scene = Scene.ACCOUNT

    /**
     * -2 both by default and when the intent has no extra_data. It goes into RoleAndType for the
     * purchase request.
     */
    private var extraData: Int = -2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar(ConfigLambda.statusBarDefault)
        navigationBar(VipShopCallback(this, 1))
        binding.viewTop.addStatusBarTopPadding()
        binding.viewScrollTop.addStatusBarTopPadding()

        val sceneStr = intent.getStringExtra("extra_scene")
        if (sceneStr != null) {
            // An absent string keeps ACCOUNT, and a string that matches no Scene.value also falls
            // back to ACCOUNT.
            scene = Scene.entries.firstOrNull { it.value == sceneStr } ?: Scene.ACCOUNT
        }
        extraData = intent.getIntExtra("extra_data", -2)

        binding.back.setOnClickListener(this)
        binding.viewQuarter.setOnClickListener(this)
        binding.viewMonth.setOnClickListener(this)
        binding.viewWeek.setOnClickListener(this)

        binding.freeTrialButton.setOnClickListener(this)
        binding.restorePurchases.setOnClickListener(this)

        // Subscription text shrinks uniformly from 12sp down to 6sp, in 1sp steps, to fit its
        // bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.tvSubscription, 6, 12, 1, TypedValue.COMPLEX_UNIT_SP
        )

        // The same millisecond timestamp goes to the purchase-state handler and to
        // queryProductDetails, so both share one owner value.
        val owner = System.currentTimeMillis()

        VipManager.purchaseState.observe(
            this, Observer(SkuDetailsHandler(
                this, owner, 1
            )::invoke)
        )

        VipManager.queryProductDetails(owner)

        VipManager.vipData.observe(this, Observer(VipShopCallback(this, 0)))

        binding.clBottom.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightSyncListener(this, 1))

        // The non-member daily limit comes from prefs and is 0 if unset. Members are shown double:
        // a stored 20 shows 40 for members and 20 for non-members.
        val limit = UserPrefs.store.getInt("usage_non_member_limit", 0)

        binding.tvFreeLimit.text = UiUtils.getFormattedString(
            R.string.members_n_messages_day_non_members_n_messages_day,
            limit * 2,
            limit
        )

        // Formats the same text again inside a lifecycle-bound coroutine. post hands the write
        // back to the view's UI thread, whichever thread the coroutine ran on.
        lifecycleScope.launch(ve.t0_2.b) {

            val text = UiUtils.getFormattedString(R.string.members_n_messages_day_non_members_n_messages_day, limit * 2, limit)

            binding.tvFreeLimit.post {
                binding.tvFreeLimit.text = text
            }
        }

        EventTracker.trackSingle("pro_purchase_page", "from", scene.value)

    }

    /**
     * index follows skus order. Only the tiles of that group end up selected, and then the trial,
     * price and policy texts are bound for that plan.
     */
    fun selectPlan(index: Int) {
        this.selectedIndex = index
        val groups = listOf(binding.groupWeek, binding.groupMonth, binding.groupQuarter)
        groups.forEachIndexed { i, group ->
            val visible = i == index
            // A Group holds only ids, so each referenced view is looked up and its isSelected is
            // set directly.
            group.referencedIds.forEach { id -> findViewById<View>(id).isSelected = visible }
        }

        val selectedSku = skus[selectedIndex]
        // When details have not arrived or lack this SKU, a placeholder model built from the SKU
        // with zero and empty values is used, so the texts still bind.
        val skuDetailsModel =
            VipManager.purchaseState.value?.skuDetails?.find { it.sku == selectedSku }
                ?: SkuDetailsModel(
                    selectedSku,
                    com.bumptech.glide.e_2.u(selectedSku),
                    0,
                    0L,
                    "",
                    ""
                )

        SkuDetailsViews.bindFreeTrialText(skuDetailsModel, binding.tvFreeTrial)
        SkuDetailsViews.bindThenText(skuDetailsModel, binding.tvThen)

        // A trial day count of 0 means no trial, which shows the continue label; any other count
        // hides it.
        val hasFreeTrial = skuDetailsModel.freeTrialDay != 0
        binding.tvContinue.visibility = if (!hasFreeTrial) View.VISIBLE else View.GONE

        // With a 3-day trial, the first argument is n_day_free_trial formatted with 3. With 0, the
        // plain free_trial string is used instead.
        val policyLinkText: String = UiUtils.getFormattedString(
            R.string.subscription_des,
            if (hasFreeTrial) UiUtils.getFormattedString(
                R.string.n_day_free_trial,
                skuDetailsModel.freeTrialDay
            ) else UiUtils.getString2(R.string.free_trial),
            skuDetailsModel.price,
            skuDetailsModel.name
        )

        // The two link actions are VipShopPolicyDialogAction with indices 0 and 1, and the links
        // are drawn in color_6680DC.
        ViewUtils.setPolicyLinks(
            binding.tvSubscription, policyLinkText, VipShopPolicyDialogAction(
                this, 0
            ),
            VipShopPolicyDialogAction(
                this, 1
            ), colorResId = R.color.color_6680DC
        )
    }

    override fun onClick(view: View) {
        // A click that ClickGuard reports as too fast is dropped before any branch runs.
        if (ClickGuard.isFastClick(view)) {
            return
        }

        when (view.id) {
            R.id.back -> finish()
            R.id.restorePurchases -> {

                EventTracker.trackEventChecked("restore_purchases_click", null)

                // The toast shows when billing support is false or still unknown, or when the user
                // is already VIP. Only a non-VIP user with billing available reaches the dialog.
                if (VipManager.billingSupported.value != true) {
                    UiUtils.showToast(R.string.nothing_to_restore)
                } else {
                    if (VipManager.isVip()) {
                        UiUtils.showToast(R.string.nothing_to_restore)
                    } else {
                        MultiRoleHandler(25, this, ActionCallback(this, 2)).showDialog()
                    }
                }
            }

            R.id.viewWeek -> selectPlan(0)
            R.id.viewMonth -> selectPlan(1)
            R.id.viewQuarter -> selectPlan(2)
            R.id.freeTrialButton -> {
                val sku = skus[selectedIndex]
                // The purchase type, derived from the SKU, is used both for tracking and for the
                // RoleAndType in the request.
                val type = com.bumptech.glide.d.M(sku)

                if (VipManager.billingSupported.value == true) {
                    EventTracker.trackPair(
                        "pro_purchase_freetrial_click",
                        "type",
                        type,
                        "status",
                        "restore"
                    )
                    if (VipManager.billingSupported.value != true) {
                        UiUtils.showToast(R.string.nothing_to_restore)
                    } else {
                        if (VipManager.isVip()) {
                            UiUtils.showToast(R.string.nothing_to_restore)
                        } else {
                            MultiRoleHandler(25, this, ActionCallback(this, 2)).showDialog()
                        }
                    }
                    return
                }
                EventTracker.trackPair(
                    "pro_purchase_freetrial_click",
                    "type",
                    type,
                    "status",
                    "purchase"
                )
                // An unsupported subscription and any exception from the purchase call end in the
                // same toast.
                try {
                    if (!BillingManager.getInstance().isSubscriptionSupported) {
                        throw Exception("Subscription not supported")
                    }
                    val deviceId = DeviceId.getDeviceId(this)
                    // buyWithRetry gets this activity, the SKU, the device id, and a SceneRequest
                    // carrying the scene, extraData with the type, and default callbacks.
                    VipManager.buyWithRetry(
                        this,
                        sku,
                        deviceId,
                        SceneRequest(scene, RoleAndType(extraData, type), this, PurchaseCallbacks.DEFAULT)
                    )
                } catch (e: Exception) {
                    UiUtils.showToastMessage("Subscription is not supported")
                }


            }
        }
    }

    override fun refreshPurchases() {
        BillingManager.getInstance().queryPurchases(VipManager.purchaseQueryListener)
    }

    /**
     * Static entry points for Java callers, each delegating to VipNavigator.
     */
    companion object {
        /** Opens the Pro shop from the tracked activity, tagged with [scene]. */
        @JvmStatic
        fun openVipShop(scene: Scene) = VipNavigator.openVipShop(scene)

        /** Same as [openVipShop]. */
        @JvmStatic
        fun start(scene: Scene) = VipNavigator.openVipShop(scene)

        /** Intent that opens the Pro shop at item [index], tagged with the [scene] it was opened from. */
        @JvmStatic
        fun createVipShopIntent(context: android.content.Context, index: Int, scene: Scene): android.content.Intent =
            VipNavigator(0).createVipShopIntent(context, index, scene)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The close event is logged after super.onDestroy on every destruction of this activity.
        EventTracker.trackEventChecked("pro_purchase_page_close", null)
    }
}
