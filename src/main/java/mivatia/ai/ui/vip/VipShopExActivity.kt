/*
 * Runs the subscription shop screen: onCreate wires click listeners and observers on the shared
 * VipManager and CountdownPrefs state, then asks for product details. updatePrices writes the
 * given product details into the plan cards and then calls selectPlan, which marks one of three
 * plan groups selected and fills its trial texts. onClick turns taps into plan changes, restore,
 * purchase or the discount offer. selectedPlan is shared by these methods and indexes skuIds, so
 * it must be set before a subscribe tap. Closing starts a discount countdown and shows a
 * DiscountDialog that is reused across calls.
 */
package mivatia.ai.ui.vip

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import androidx.core.widget.TextViewCompat
import app.ads.gate.SceneRequest
import app.ads.gate.SkuDetailsModel
import app.ads.gate.SkuDetailsViews
import app.ads.gate.VipManager
import app.ads.logging.ClickGuard
import app.glide.CropTransformation
import com.renrafen.glie.transform.`CropTransformation$CropType`
import app.prefs.SkuDetailsHandler as CountdownCallback
import app.prefs.CountdownPrefs
import app.prefs.PrefTimeUpdater as CountdownTask
import util.ContextUtils
import app.ui.ViewUtils
import app.config2.ModelSwitchStore
import analytics.EventTracker
import lazyutil.LazyFactory
import util.ExecutorUtils
import image.ImageLoader
import purchase.PurchaseFlows
import permission.ActionCallback as RestoreResultCallback
import app.util.MultiRoleHandler as DeferredAction
import rights.RightsSetupAction
import imagefx.CornerRadiusTransform as CornerRadiusTransformation
import imageopts.ImageLoadOption as CacheVersionKey
import com.renrafen.lib.billing.BillingManager
import com.renrafen.lib.device.DeviceId
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import jobs.PendingJob
import ve.n1_2
import ad.dialog.LiveDataObserver as VipShopExObserver
import mivatia.ai.R
import mivatia.ai.arch.billing.RoleAndType
import mivatia.ai.arch.billing.Scene
import mivatia.ai.base.MivaTiaBaseActivity
import mivatia.ai.databinding.ActivityVipShopExBinding
import mivatia.ai.ui.chat.role.ViewHeightSyncListener
import mivatia.ai.ui.dialog.CountdownEndObserver
import mivatia.ai.ui.dialog.DiscountDialog

class VipShopExActivity : MivaTiaBaseActivity<ActivityVipShopExBinding>(), View.OnClickListener {
    companion object {
        /**
         * Plan index picked when a countdown is running and no plan has been chosen yet.
         */
        const val DEFAULT_INDEX = 0
    }


    // Starts a 20-minute discount window and shows the discount offer.
    override fun handleProRequired() {
        // Only a close while no countdown runs starts the window, with a deadline of now plus
        // 1,200,000 ms; later closes fall through to the base handling.
        if (!CountdownPrefs.isCountingDown()) {
            ExecutorUtils.execute(
                CountdownPrefs.store,
                CountdownTask(System.currentTimeMillis() + 20 * 60 * 1000, 2)
            )
            // Re-binds prices from already-loaded product details, if any, since updatePrices
            // picks the monthly product id by countdown state.
            VipManager.purchaseState.value?.skuDetails?.let {
                updatePrices(it)
            }
            // The dialog is built once and reshown on later calls; onDestroy dismisses and clears
            // it.
            if (discountDialog == null) {
                discountDialog = DiscountDialog(this).also {
                    it.show()
                }
            } else {
                discountDialog?.show()
            }
        } else {
            super.handleProRequired()
        }
    }

    var rightsViewModel: PendingJob? = null
    var discountDialog: DiscountDialog? = null
    /** The running discount countdown (CountdownEndObserver starts and cancels it). */
    var countdownJob: n1_2? = null
    /**
     * -1 means no plan chosen yet, and updatePrices then picks a default; otherwise it indexes
     * skuIds and the plan groups (0..2).
     */
    var selectedPlan = -1
    /**
     * Passed into RoleAndType on purchase; replaced in onCreate by the intent's extra_data,
     * keeping -2 when that extra is absent.
     */
    var extraData = -2
    /**
     * Replaced in onCreate by the Scene whose value equals extra_scene; unknown or missing values
     * leave ACCOUNT.
     */
    var scene = Scene.ACCOUNT

    /**
     * Created on first access; onCreate casts its value to CountdownEndObserver, so that cast
     * throws if the action is not one.
     */
    val lazyObserver = LazyFactory.create(VipShopExDialogAction(this, 0))
    override fun refreshPurchases() {
        BillingManager.getInstance().queryPurchases(VipManager.purchaseTaskA)
    }

    /**
     * Order matches selectPlan's groups: index 0 is the Ins group, 1 the Card group, 2 the
     * FlowGroup.
     */
    val skuIds = arrayOf(
        "wisematepro_month_1",
        "wisematepro_year",
        "wisematepro_quarter_new"
    )

    fun selectPlan(index: Int) {
        selectedPlan = index
        val planGroups = arrayOf(binding().groupBestIns, binding().groupBestCard, binding().groupBestFlowGroup)
        // Every view referenced by the chosen group is marked selected and the views of the other
        // groups are cleared.
        planGroups.forEachIndexed { planIndex, item ->
            val selected = (planIndex == index)
            item.referencedIds.forEach { viewId ->
                findViewById<View>(viewId).isSelected = selected
            }
        }
        val productId = skuIds[selectedPlan]
        // Without loaded details for this product id, a placeholder built from the id with zeros
        // and empty strings is bound instead, so the texts still render.
        val skuDetails = VipManager.purchaseState.value?.skuDetails
            ?.find { it.sku == productId }
            ?: SkuDetailsModel(productId, com.bumptech.glide.e_2.u(productId), 0, 0L, "", "")
        SkuDetailsViews.bindFreeTrialText(skuDetails, binding().appCompatTextViewActTitle)
        SkuDetailsViews.bindThenText(skuDetails, binding().appCompatTextViewTest2)
        // Example: freeTrialDay 3 hides the diff text; 0 shows it.
        binding().appCompatTextViewActDiff.visibility =
            if (skuDetails.freeTrialDay != 0) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        // Taps the guard flags as too fast are dropped before any branch runs.
        if (ClickGuard.isFastClick(v)) return

        // the branches read the ids of the views that the binding finds (plans 0, 1, 2 select the
        // week, month and quarter groups)
        when (v.id) {
            R.id.iv_close -> { // the close button offers the discount first
                handleProRequired()
            }

            R.id.tv_restore -> {
                EventTracker.trackEventChecked("restore_purchases_click", null)
                // The restore dialog opens only with billing supported and no VIP status; every
                // other case shows the same toast.
                if (VipManager.billingSupported.value == true) {
                    if (!VipManager.isVip()) {
                        DeferredAction(25, this, RestoreResultCallback(this, 2)).showDialog()
                    } else {
                        ContextUtils.showToast(R.string.a1e)
                    }
                } else {
                    ContextUtils.showToast(R.string.a1e)
                }
            }

            R.id.view_quarterly -> {
                selectPlan(2)
            }

            R.id.view_monthly -> {
                selectPlan(1)
            }

            R.id.view_weekly -> {
                selectPlan(0)
            }

            R.id.view_subscribe -> {
                // selectedPlan must already be 0..2, as set by selectPlan; at its initial -1 this
                // index throws.
                val productId = skuIds[selectedPlan]
                val sku = com.bumptech.glide.d.M(productId)
                val billingSupport = VipManager.billingSupported.value
                if (billingSupport == true) {
                    EventTracker.trackPair(
                        "pro_purchase_freetrial_click",
                        "type",
                        sku,
                        "status",
                        "restore"
                    )
                    if (VipManager.billingSupported.value == true) {
                        if (!VipManager.isVip()) {
                            DeferredAction(25, this, RestoreResultCallback(this, 2)).showDialog()
                        } else {
                            ContextUtils.showToast(R.string.a1e)
                        }
                    } else {
                        ContextUtils.showToast(R.string.a1e)
                    }
                    return
                }
                EventTracker.trackPair(
                    "pro_purchase_freetrial_click",
                    "type",
                    sku,
                    "status",
                    "purchase"
                )
                try {
                    // A device without subscription support throws here so the catch shows the
                    // toast instead of starting a purchase.
                    if (!BillingManager.getInstance().isSubscriptionSupported) {
                        throw Exception("Subscription not supported")
                    }
                    val deviceId: String = DeviceId.getDeviceId(this)
                    // The request carries the scene and extraData read from the intent plus the
                    // converted sku, with this activity as its context.
                    VipManager.buyWithRetry(
                        this@VipShopExActivity, productId, deviceId,
                        SceneRequest(scene, RoleAndType(extraData, sku), this@VipShopExActivity, PurchaseFlows.DEFAULT_FLOW)
                    )
                } catch (e: Exception) {
                    ContextUtils.showToastMessage("Subscription is not supported")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar(mivatia.ai.util.ConfigLambda.statusBarDefault)
        navigationBar(VipShopExCallback(this, 2))
        // Called before the finishTimeLiveAlias observer is registered at the end of onCreate.
        CountdownPrefs.startCountdown()
        binding().divider1.addStatusBarTopPadding()
        binding().bg3.addStatusBarTopPadding()
        intent.getStringExtra("extra_scene")?.let { scene ->
            this.scene = Scene.values().find { it.value == scene } ?: Scene.ACCOUNT
        }
        extraData = intent.getIntExtra("extra_data", -2)
        binding().appCompatImageViewBestIns.setOnClickListener(this)
        binding().bg2.setOnClickListener(this)
        binding().bg1.setOnClickListener(this)
        binding().divider2.setOnClickListener(this)
        binding().constraintLayoutBestToVip.setOnClickListener(this)
        binding().appCompatTextViewBestTitle.setOnClickListener(this)
        val rvRights = binding().recyclerViewVipShopProductList
        com.facebook.share.internal.d.o0(rvRights, 0, 15)
        com.facebook.share.internal.d.I(rvRights, com.bumptech.glide.e_2.s(6))
        com.facebook.share.internal.d.H0(rvRights, kotlinx.coroutines.debug.internal.e_2.C)

        ViewUtils.bindPolicyLinks(
            binding().appCompatTextViewBestInsTitle,
            "",
            VipShopExDialogAction(this, 1),
            VipShopExDialogAction(this, 2),
            R.color.ha
        )
        // Text auto-sizes between 6 and 12 sp in 1 sp steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding().appCompatTextViewTest1, 6, 12, 1, TypedValue.COMPLEX_UNIT_SP
        )
        // The same start time goes to the purchase-state callback and to the product-details
        // query.
        val startTime = System.currentTimeMillis()
        VipManager.purchaseState.observe(
            this,
            VipShopExObserver(0, CountdownCallback(this, startTime, 2))
        )
        VipManager.queryProductDetails(startTime)
        VipManager.vipData.observe(
            this,
            VipShopExObserver(0, VipShopExCallback(this, 1))
        )
        binding().contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
            ViewHeightSyncListener(this, 2)
        )
        EventTracker.trackSingle("pro_purchase_page", "from", scene.value)

        // Six label items and eight text items are handed to RightsSetupAction, which the observer
        // invokes on each liveStateView change.
        val labels = listOf(
            getString(R.string.gk),
            getString(R.string.f8),
            getString(R.string.f_),
            getString(R.string.gl),
            getString(R.string.ax),
            getString(R.string.f5)
        ).map { VipLabelItem(it) }
        val items = listOf(
            getString(R.string.ek),
            getString(R.string.fb),
            getString(R.string.e1),
            getString(R.string.du),
            getString(R.string.dm),
            getString(R.string.el),
            getString(R.string.e2),
            getString(R.string.dt)
        ).map { VipTextItem(it) }
        ModelSwitchStore.liveStateView.observe(
            this,
            VipShopExObserver(0, RightsSetupAction(this, labels, 2, items))
        )
        val imageView = binding().appCompatImageViewBestCard
        // The crop needs the real width and height, so loading happens now only if the view is
        // laid out with no pending layout; otherwise a layout-change listener handles it.
        if (imageView.isLaidOut && !imageView.isLayoutRequested) {
            // Signature 55 is part of Glide's cache key, so images cached under another signature
            // are not reused.
            com.bumptech.glide.Glide.with(this)
                .load(R.drawable.ak0).signature(CacheVersionKey(55L))
                .transform(
                    CropTransformation(
                        imageView.width, imageView.height,
                        `CropTransformation$CropType`.BOTTOM
                    ), CornerRadiusTransformation(com.bumptech.glide.e_2.s(16))
                ).into(imageView)
        } else {
            imageView.addOnLayoutChangeListener(com.google.android.material.navigation.a(this, 12))
        }
        ImageLoader.loadBlurred(
            R.drawable.ajy,
            8,
            55L,
            this,
            binding().appCompatImageViewBestChat
        )
        CountdownPrefs.finishTimeLiveAlias.observe(this, lazyObserver.value as CountdownEndObserver)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity window; the reference is
        // then cleared.
        discountDialog?.dismiss()
        discountDialog = null
        EventTracker.trackEventChecked("pro_purchase_page_close", null)
    }

    fun updatePrices(skuList: List<SkuDetailsModel>) {
        // While a countdown runs the monthly card reads the month_2 product instead of month_1.
        val defaultMonthId =
            if (!CountdownPrefs.isCountingDown()) "wisematepro_month_1" else "wisematepro_month_2"
        // Quarterly and yearly map to a price view plus a per-month view; monthly has none, which
        // sends it to the strikethrough branch.
        val priceViewMap = mapOf(
            "wisematepro_quarter_new" to PriceTextPair(binding().appCompatTextViewBestInsContent, binding().appCompatTextViewBestChatTitle),
            "wisematepro_year" to PriceTextPair(binding().appCompatTextViewBestFlowTitle, binding().appCompatTextViewBestChatContent),
            defaultMonthId to PriceTextPair(binding().appCompatTextViewBestFlowContent, null)
        )

        // Products whose id is not in the map are ignored; an empty price hides its view.
        skuList.forEach { skuDetails ->
            priceViewMap[skuDetails.sku]?.let { viewPair ->
                viewPair.price.text = skuDetails.price
                ViewUtils.setGone(viewPair.price, skuDetails.price.isEmpty())

                val currency = skuDetails.priceCurrencyCode
                val microprice = skuDetails.priceAmountMicros
                viewPair.oldPriceView?.apply {
                    // Number of months the plan covers, for the per-month price
                    val months = when {
                        com.bumptech.glide.d.z(skuDetails.sku) -> 0.25f
                        com.bumptech.glide.d.x(skuDetails.sku) -> 1.0f
                        com.bumptech.glide.d.y(skuDetails.sku) -> 3.0f
                        com.bumptech.glide.d.A(skuDetails.sku) -> 12.0f
                        else -> 1.0f
                    }
                    val oldPrice =
                        ContextUtils.formatString(
                            R.string.rt,
                            com.bumptech.glide.e_2.o(microprice / 1000000f / months, currency)
                        )
                    text = oldPrice
                    ViewUtils.setGone(this, skuDetails.price.isEmpty())
                } ?: run {
                    // Crossed-out reference price: whole part of 1.417x the price plus the price's own cents
                    val price = microprice / 1000000f
                    // Runs only when oldPriceView is null, since apply returns its non-null
                    // receiver. Example: price 9.99 gives 1.417 × 9.99 = 14.156, whole part 14,
                    // plus 0.99, about 14.99.
                    val oldPrice = com.bumptech.glide.e_2.o(
                        (1.417f * price).toInt() + (price - price.toInt()),
                        currency
                    )
                    val spannableString = SpannableString(oldPrice)
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        spannableString.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding().appCompatTextViewBestCardTitle.text = spannableString
                }
            }
        }
        // The first call picks the default (0 while counting down, else 1); later calls reselect
        // the current plan so its trial texts use the new details.
        if (selectedPlan == -1) {
            val defaultIndex = if (CountdownPrefs.isCountingDown()) DEFAULT_INDEX else 1
            selectPlan(defaultIndex)
        } else selectPlan(selectedPlan)
    }
}
