/*
 * Routes a single callback value to behaviour chosen by an integer kind fixed at construction,
 * using target as the object that behaviour works on. invoke handles some kinds inline: Facebook
 * bid requests, intent extras, chat input, history loading, image preview and status-bar setup. It
 * forwards the rest to applyTo for image-compression setup, to the Throwable overload for
 * completion hooks, to onClick for dialog and settings buttons, or to updateSelected for selection
 * and refresh state. Each kind expects its own target type and value type, so a kind paired with
 * the wrong target or value fails with a ClassCastException at its cast. Every branch yields Unit
 * except kind 11, which returns the Intent from putExtra.
 */
package app.upload

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.ads.gate.VipManager
import app.api.ApiClient
import launcher.CoroutineLauncher
import app.prefs.UserPrefs
import app.ui.UiUtils
import analytics.EventTracker
import com.android.billingclient.api.s0_2
import com.applovin.impl.ui.click.c_2
import com.drake.statelayout.Status
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.storage.UploadTask
import com.lanbelor.ads.utils.g_2
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import kotlin.collections.mapOf
import kotlin.jvm.internal.Lambda
import app.coroutine.core.AppDispatchers as CoroutineDispatchers
import id.zelory.compressor.constraint.format
import kotlin.coroutines.Continuation
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.arch.ad.VIPDialog
import mivatia.ai.arch.billing.Scene
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.databinding.FragmentAvatarGeneratingBinding
import mivatia.ai.databinding.FragmentCreateAvatarConfirmBinding
import mivatia.ai.databinding.FragmentCreateCharInfoBinding
import mivatia.ai.databinding.FragmentMeBinding
import mivatia.ai.ui.chat.config.chats.SavedChatsModel as ChatConfigModel
import mivatia.ai.ui.dialog.NotificationAccessDialog
import mivatia.ai.ui.dialog.UpgradeDialog
import mivatia.ai.ui.dialog.FillUserInfoDialog as UserInfoDialog
import mivatia.ai.ui.dialog.UserInfoSaveLambda
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.ui.home.ChatInputController
import mivatia.ai.ui.home.LoadHistoryLambda
import mivatia.ai.ui.home.LoadingViewState
import mivatia.ai.ui.home.MateChatFragment
import mivatia.ai.ui.me.ShowErrorLambda as SettingsHost
import mivatia.ai.ui.me.SettingsActivity
import mivatia.ai.ui.me.settings.AccountFragment
import mivatia.ai.ui.me.settings.DeleteAccountFragment
import mivatia.ai.ui.me.settings.NSFWFragment
import mivatia.ai.ui.role.create.auto.CreateFailedDialog
import mivatia.ai.ui.role.create.auto.CreatingDialog
import mivatia.ai.ui.role.create.helper.ImageSelector
import mivatia.ai.ui.role.create.ui.CreateAvatarGenerateFragment
import mivatia.ai.ui.vip.VipShopActivity
import ad.bidding.BidCallback
import ad.bidding.BiddingAnalytics
import ad.bidding.FacebookBidController
import ad.fbbid.BidRequest as AuctionBidder
import ad.fbbid.BidRequest as DefaultAuctionBidder
import permission.ActionCallback as RestoreCallback
import compress.ContextCompressor
import id.zelory.compressor.constraint.Compression
import compress.CropCompressor
import id.zelory.compressor.constraint.DefaultConstraint
import app.util.MultiRoleHandler as RestoreTask
import app.statelayout.StatusInfo as StateLayoutEntry
import state.StateLayoutHolder
import app.crop.work.PrefBarAction as IntPrefAction
import style.DialogStyle
import tasks.TaskHolder
import com.lanbelor.ads.utils.AdThreadExecutor as ThreadPool
import util.ExecutorUtils
import mivatia.ai.R

/**
 * Holds the receiver and branch selector for one callback; both are immutable, so one instance
 * always runs the same branch on the same target.
 */
class ActionLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Casts value to the type that kind expects and dispatches it; any kind not listed, for
     * example 29, falls through to updateSelected.
     */
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 both go to applyTo, which then tells them apart by kind again.
            0 -> { this.applyTo(value as Compression); Unit }
            1 -> { this.applyTo(value as Compression); Unit }
            2 -> { this.invoke(value as Throwable?); Unit }
            3 -> { onClick((value as View)); Unit }
            4 -> {
                val bidder = (value as AuctionBidder?)
                // handled is null exactly when value was null, because let does not run its block
                // on a null bidder.
                val handled =
                    bidder?.let {
                        val facebookBidController = (this.target as FacebookBidController)
                        facebookBidController.logger.log("_4_bidding")
                        // The analytics event is sent only when BiddingAnalytics allows it for
                        // this controller; the request below is scheduled either way.
                        if (BiddingAnalytics.shouldReportBid(facebookBidController)) {
                            g_2.a("BiddingAnalysis -> onRequestBid", null)
                            BiddingAnalytics.sendBiddingEvent(
                                "lib_fb_bid_req", "onRequestBid", facebookBidController
                            )
                        }
                        val bidCallback = BidCallback(facebookBidController)
                        // Bid execution is handed to the shared thread pool, so this call returns
                        // before any bid result reaches the BidCallback.
                        ThreadPool.INSTANCE.execute(s0_2(bidder as DefaultAuctionBidder, bidCallback, 21))
                        Unit
                    }
                // A null bidder is reported to the controller as a bid failure instead of being
                // dropped silently.
                if (handled == null) {
                    (this.target as FacebookBidController).notifyBidFailure((("Auction bidder Create is null.")))
                }
                Unit
            }
            5 -> { this.invoke(value as Throwable?); Unit }
            6 -> { this.invoke(value as Throwable?); Unit }
            7 -> { this.invoke(value as Throwable?); Unit }
            8 -> { onClick((value as View)); Unit }
            9 -> { onClick((value as View)); Unit }
            10 -> { onClick((value as View)); Unit }
            // putExtra returns the same Intent, so this branch yields the Intent rather than Unit.
            11 -> (value as Intent).putExtra((("new_chat_session")), ((this.target as ChatConfigModel).session))
            12 -> { onClick((value as View)); Unit }
            13 -> { (this.target as NotificationAccessDialog).onAccessChanged((value as Boolean)); Unit }
            14 -> { onClick((value as View)); Unit }
            15 -> {
                val inspiration = (value as String)
                val controller = (this.target as ChatInputController)
                // The bottom group collapses only when sendText reports success; on a false result
                // the input area stays open.
                if (controller.chatAction.sendText(inspiration, controller.from, ChatHelper.InputType.INSPIRATION)) {
                    controller.collapseBottomGroup()
                }
                Unit
            }
            16 -> {
                val fragment = (this.target as MateChatFragment)
                // chatHelper is read from the fragment on the calling thread, before the IO
                // coroutine starts, and passed to LoadHistoryLambda.
                val chatHelper = fragment.chatHelper
                fragment.launch(CoroutineDispatchers.io, block = { LoadHistoryLambda(chatHelper, fragment)() })
                Unit
            }
            17 -> { onClick((value as View)); Unit }
            18 -> { updateSelected(value as Boolean?); Unit }
            19 -> { onClick((value as View)); Unit }
            20 -> { onClick((value as View)); Unit }
            21 -> { onClick((value as View)); Unit }
            22 -> { onClick((value as View)); Unit }
            23 -> { onClick((value as View)); Unit }
            24 -> { onClick((value as View)); Unit }
            25 -> {
                val index = (value as Number).toInt()
                val imageSelector = (this.target as ImageSelector)
                val onPreview = imageSelector.onPreview
                // A null onPreview makes this a no-op; otherwise the tapped index, converted from
                // any Number, is passed on.
                onPreview?.invoke(index)
                Unit
            }
            26 -> { updateSelected(value as Boolean?); Unit }
            27 -> {
                val barConfig = value as BarConfig

                // The bar is made transparent first, then the loading layout gets top padding
                // equal to the status bar height so its content is not drawn beneath the bar.
                barConfig.transparent()
                (this.target as FragmentAvatarGeneratingBinding).loadingLayout.addStatusBarTopPadding()
                Unit
            }
            28 -> { onClick((value as View)); Unit }
            else -> { updateSelected(value as Boolean?); Unit }
        }
    }

    /**
     * Configures a Compressor scope with two constraints followed by WEBP output; the branches
     * differ only in their first constraint.
     */
    fun applyTo(compressScope: Compression) {
        when (kind) {
            // Kind 0 builds the first constraint from the ContextFileProcessor's context; every
            // other kind, including 1, needs a CropFileProcessor and also passes its cropType.
            0 -> {
                compressScope.constraint(ContextCompressor((this.target as ContextFileProcessor).context))
                compressScope.constraint(DefaultConstraint())
                compressScope.format(Bitmap.CompressFormat.WEBP)
            }
            else -> {
                val cropFileProcessor = this.target as CropFileProcessor
                compressScope.constraint(CropCompressor(cropFileProcessor.context, cropFileProcessor.cropType))
                compressScope.constraint(DefaultConstraint())
                compressScope.format(Bitmap.CompressFormat.WEBP)
            }
        }
    }

    /**
     * The throwable is ignored in every branch, so each hook runs the same way on success or
     * failure.
     */
    fun invoke(throwable: Throwable?) {
        when (kind) {
            2 -> (this.target as UploadTask).tryChangeState(intArrayOf(256, 32), true)
            // Resumes the stored continuation with success even when a throwable is present.
            5 -> (this.target as Continuation<Unit>).resumeWith(Result.success(Unit))
            6 -> (this.target as TaskHolder).release()
            else -> (this.target as CancellationTokenSource).cancel()
        }
    }

    fun onClick(view: View) {
        when (kind) {
            3 -> {
                val holder = this.target as StateLayoutHolder
                // The tag stored with the LOADING state entry is reused as its data; if there is
                // no entry, both the state change and the listener receive null.
                val data = (holder.states.get(Status.LOADING) as StateLayoutEntry?)?.tag
                // The state switches to LOADING before onLoadingListener is called, so the
                // listener sees the layout already loading.
                holder.changeState(Status.LOADING, data)
                holder.onLoadingListener?.invoke(holder, data)
            }
            8 -> {
                EventTracker.trackSingle("chat_reward_alert_click", "bottom", "go_pro")
                // A LiveData value that is null counts as unsupported here, because only an
                // explicit true takes the restore path.
                if (VipManager.billingSupported.value == true) {
                    val dialog = this.target as AdDialog
                    val roleInfo = dialog.roleInfo
                    EventTracker.trackEventChecked(
                        "ad_pro_click", mapOf(Pair("status", "restore"), Pair("role", roleInfo.roleId.toString()))
                    )
                    val activity = dialog.activity
                    if (VipManager.billingSupported.value == true) {
                        // Non-VIP users with billing available get the restore dialog; VIP users,
                        // or users without billing, get a nothing-to-restore toast.
                        if (!VipManager.isVip()) {
                            RestoreTask(25, activity, RestoreCallback(activity, 2)).showDialog()
                        } else {
                            UiUtils.showToast(R.string.nothing_to_restore)
                        }
                    } else {
                        UiUtils.showToast(R.string.nothing_to_restore)
                    }
                } else {
                    // Without billing support, the click logs a purchase event and opens the VIP
                    // shop for this role under the REWARD_LIMIT scene.
                    val dialog = this.target as AdDialog
                    val roleInfo2 = dialog.roleInfo
                    EventTracker.trackEventChecked(
                        "ad_pro_click", mapOf(Pair("status", "purchase"), Pair("role", roleInfo2.roleId.toString()))
                    )
                    val activity2 = dialog.activity
                    activity2.startActivity(VipShopActivity.createVipShopIntent(activity2, roleInfo2.roleId, Scene.REWARD_LIMIT))
                }
            }
            // Same flow as kind 8, but the target is a VIPDialog instead of an AdDialog.
            9 -> {
                EventTracker.trackSingle("chat_reward_alert_click", "bottom", "go_pro")
                if (VipManager.billingSupported.value == true) {
                    val dialog = this.target as VIPDialog
                    val roleInfo3 = dialog.roleInfo
                    EventTracker.trackEventChecked(
                        "ad_pro_click", mapOf(Pair("status", "restore"), Pair("role", roleInfo3.roleId.toString()))
                    )
                    val activity3 = dialog.activity
                    if (VipManager.billingSupported.value == true) {
                        if (!VipManager.isVip()) {
                            RestoreTask(25, activity3, RestoreCallback(activity3, 2)).showDialog()
                        } else {
                            UiUtils.showToast(R.string.nothing_to_restore)
                        }
                    } else {
                        UiUtils.showToast(R.string.nothing_to_restore)
                    }
                } else {
                    val dialog = this.target as VIPDialog
                    val roleInfo4 = dialog.roleInfo
                    EventTracker.trackEventChecked(
                        "ad_pro_click", mapOf(Pair("status", "purchase"), Pair("role", roleInfo4.roleId.toString()))
                    )
                    val activity4 = dialog.activity
                    activity4.startActivity(VipShopActivity.createVipShopIntent(activity4, roleInfo4.roleId, Scene.REWARD_LIMIT))
                }
            }
            10 -> (this.target as BaseDialog<*>).cancel()
            12 -> {
                val userInfoDialog = this.target as UserInfoDialog
                val gender = userInfoDialog.selectedGender
                // Gender is mapped to an analytics label: 0 is male, 1 is female, and any other
                // value is other.
                val genderStr = when (gender) {
                    0 -> "male"
                    1 -> "female"
                    else -> "other"
                }
                val age = userInfoDialog.selectedAge
                // Age buckets map to labels, for example selectedAge 3 gives "21-23". -1 gives
                // "no_set", and values outside -1 to 5 give "unknown".
                val ageStr = when (age) {
                    -1 -> "no_set"
                    0 -> "Below 14"
                    1 -> "14-17"
                    2 -> "18-20"
                    3 -> "21-23"
                    4 -> "24-26"
                    5 -> "Above 26"
                    else -> "unknown"
                }
                EventTracker.trackPair(
                    "userinfo_collect_enter",
                    "gender", genderStr,
                    "age", ageStr
                )
                // Both selections are written to UserPrefs before ApiClient.applyGlobalParams runs
                // and before the save coroutine is launched.
                ExecutorUtils.applyPrefAction(UserPrefs.store, IntPrefAction(userInfoDialog.selectedAge, 10))
                ExecutorUtils.applyPrefAction(UserPrefs.store, IntPrefAction(userInfoDialog.selectedGender, 11))
                ApiClient.applyGlobalParams()
                // The save runs in the dialog's own scope, so it is tied to that scope's lifetime.
                CoroutineLauncher.launch(userInfoDialog.scope, null, null, UserInfoSaveLambda(userInfoDialog, null), 3)
            }
            14 -> (this.target as UpgradeDialog).dismiss()
            17 -> {
                val onRetry = (this.target as LoadingViewState).retryAction
                // With no retry action set, the click does nothing.
                if (onRetry != null) onRetry.invoke()
            }
            19 -> (this.target as SettingsActivity).dispatchBackPressed()
            20 -> {
                val accountFragment = this.target as AccountFragment
                // Looks for the settings host on the parent, then the grandparent fragment, then the activity.
                var host: SettingsHost? = null
                if (SettingsHost::class.java.isInstance(accountFragment.parentFragment)) {
                    host = accountFragment.parentFragment as? SettingsHost
                } else if (SettingsHost::class.java.isInstance(accountFragment.parentFragment?.parentFragment)) {
                    host = accountFragment.parentFragment?.parentFragment as? SettingsHost
                } else if (SettingsHost::class.java.isInstance(accountFragment.activity)) {
                    host = accountFragment.activity as? SettingsHost
                }
                // If no level provides a SettingsHost, the click is ignored. A host that is found
                // must also be a SettingsActivity for the cast to succeed.
                if (host != null) {
                    (host as SettingsActivity).showPage(DeleteAccountFragment(), R.string.delete_account)
                }
            }
            21 -> (this.target as DeleteAccountFragment).deleteAccount()
            22 -> (this.target as NSFWFragment).handleBackPressed()
            23 -> (this.target as CreateFailedDialog).dismiss()
            24 -> {
                val creatingDialog = this.target as CreatingDialog
                val context: Context = creatingDialog.context
                // Rather than stopping at once, the click asks for confirmation; the prompt
                // includes the dialog's searchStr.
                val simpleNoTitleDialog = SimpleNoTitleDialog(context, DialogStyle.DEFAULT)
                simpleNoTitleDialog.description =
                    UiUtils.getFormattedString(R.string.are_you_sure_to_stop_creating_the_character_s, creatingDialog.searchStr)
                simpleNoTitleDialog.positiveText = R.string.stop
                simpleNoTitleDialog.negativeText = R.string.cancel
                simpleNoTitleDialog.positiveListener = c_2(creatingDialog, 16)
                // The prompt is stored on the creating dialog before it is shown, so the creating
                // dialog keeps a reference to the open prompt.
                creatingDialog.loadingDialog = simpleNoTitleDialog
                simpleNoTitleDialog.show()
            }
            else -> (this.target as CreateAvatarGenerateFragment).close()
        }
    }

    /**
     * Reflects a selection flag in a binding's views; which binding is used depends only on kind.
     */
    fun updateSelected(selected: Boolean?) {
        when (kind) {
            // Kind 18 ignores the flag and only starts an automatic refresh of the Me screen.
            18 -> (this.target as FragmentMeBinding).refreshLayout.autoRefresh()
            26 -> {
                val createAvatarConfirmBinding = (this.target as FragmentCreateAvatarConfirmBinding)
                // selected must be non-null for kinds 26 and the fallback, because the !! throws
                // on null. true picks the selected drawable and false picks the normal one.
                createAvatarConfirmBinding.secondText.setBackgroundResource(
                    if (selected!!) R.drawable.upload_option_selected else R.drawable.upload_option_normal
                )
                createAvatarConfirmBinding.fourthImage.setSelected((selected))
            }
            else -> {
                // Any kind other than 18 and 26 updates only the centre text background of the
                // character-info binding, with no selected state.
                val createCharInfoBinding = (this.target as FragmentCreateCharInfoBinding)
                createCharInfoBinding.textCenter.setBackgroundResource(
                    if (selected!!) R.drawable.upload_option_selected else R.drawable.upload_option_normal
                )
            }
        }
    }
}
