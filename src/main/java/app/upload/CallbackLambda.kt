/*
 * A single callback type whose integer kind picks one handler from twelve. First and second hold
 * the objects that handler needs, and the argument given to invoke is cast to the type that
 * handler expects. The main invoke handles most kinds itself. It sends kinds 1 and 2 to the
 * Throwable overload and kinds 5, 6 and 11 to onClick, and both of those branch on kind again. If
 * a kind is paired with objects of the wrong types, it fails with a ClassCastException at the
 * cast, and every path of the main invoke returns Unit.
 */
package app.upload

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import app.config.BaseRemoteConfig
import app.config.ConfigValue
import app.config2.ModelSwitchState
import app.conversation.db.LogUtils
import app.login.AuthManager
import app.login.AuthUser
import app.ui.UiUtils
import app.util.HandlerHolder
import kotlinx.coroutines.sync.Mutex
import app.voice.AppScopes
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.firebase.messaging.w_2
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Lambda
import mivatia.ai.R
import mivatia.ai.arch.auth.impl.google.GoogleAuthHandler
import mivatia.ai.databinding.ActivityVipRightsExBinding
import mivatia.ai.databinding.DialogReviewDislikeBinding
import mivatia.ai.databinding.FragmentMateHomeBinding
import mivatia.ai.databinding.FragmentMeBinding
import mivatia.ai.ui.MainActivity
import mivatia.ai.ui.chat.draw.SampleQuestionHelper
import mivatia.ai.ui.dialog.NotificationAccessDialog
import mivatia.ai.ui.home.CharInfoPresenter
import mivatia.ai.ui.home.ChatHelper
import mivatia.ai.ui.home.MateHomeFragment
import mivatia.ai.ui.me.MeFragment
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog
import mivatia.ai.ui.role.review.submitTextCoroutine
import mivatia.ai.ui.vip.VipRightsExActivity

/**
 * 由 [kind] 选择具体行为的回调，[first] 与 [second] 为各行为捕获的对象。
 */
class CallbackLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // The snapshot is only type-checked and never read; the continuation resumes with
                // the path of the storage reference held in second.
                p0 as com.google.firebase.storage.UploadTask.TaskSnapshot
                (first as kotlinx.coroutines.CancellableContinuation<String?>).resumeWith(
                    Result.success((second as com.google.firebase.storage.StorageReference).path)
                )
            }

            1, 2 -> {
                // Kind 1 removes a runnable from a view and kind 2 unlocks a mutex; the argument
                // must be a Throwable or null or the cast fails.
                invoke(p0 as Throwable?)
            }

            3 -> {
                val it = p0 as BeginSignInResult
                // The intent sender's result comes back to the activity's onActivityResult with
                // request code 9001; if launching throws, the failure is logged against the
                // handler and GoogleAuthHandler.retry is called with the same activity.
                try {
                    (first as Activity).startIntentSenderForResult(
                        it.a.intentSender, 9001, null, 0, 0, 0
                    )
                } catch (e: Exception) {
                    LogUtils.logError(
                        second as GoogleAuthHandler, "Google sign in failed exception"
                    )
                    GoogleAuthHandler.retry(first as Activity)
                }
            }

            4 -> {
                val mmkv = p0 as MMKV
                // An empty string in first means delete: the key is removed and onValueUpdated is
                // not called, so listeners hear about stored values but never about removals.
                if ((first as String).isEmpty()) {
                    mmkv.remove((second as BaseRemoteConfig).key)
                }
                else {
                    mmkv.putString((second as BaseRemoteConfig).key, first as String)
                    second.onValueUpdated(ConfigValue(first as String))
                }
            }

            5, 6, 11 -> {
                onClick(p0 as View)
            }

            7 -> {
                // The activity result is ignored; the dialog gets the notification permission
                // state read fresh from the activity, so both grant and denial reach it.
                p0 as ActivityResult
                (first as NotificationAccessDialog).onAccessChanged(
                    NotificationManagerCompat.from(second as MainActivity).areNotificationsEnabled()
                )
            }

            8 -> {
                val text = p0 as String
                // Sent becomes true only when a page exists at the pager's current position and
                // its sendText returns true; a null adapter, a missing page or a false result
                // leaves the input and character info untouched.
                var sent = false
                val self = first as MateHomeFragment
                val adapter = self.charPageAdapter
                val page = adapter?.findFragmentAt(
                    (second as FragmentMateHomeBinding).viewPager.currentItem
                )
                if (page?.sendText(text, self.getPageFrom(), ChatHelper.InputType.TEXT) == true) {
                    sent = true
                }

                if (sent) {
                    val inputBinding = self.inputComponent?.inputBinding
                    if (inputBinding != null) {
                        inputBinding.inputField?.let { it.post(w_2(it, 21)) }
                    }
                    val binding = self.charInfoBinding
                    // The info group is hidden only when both its binding and its component exist.
                    if (binding != null && self.charInfoComponent != null) {
                        self.charInfoComponent?.hideGroup(binding)
                    }
                }
            }

            9 -> {
                p0 as AuthUser
                (first as MeFragment).goCreateCharacter(second as Context)
            }

            10 -> {
                val characterSet = p0 as List<*>?
                if (AuthManager.isRegistered()) {
                    if (characterSet.isNullOrEmpty()) {
                        (first as MeFragment).showCharacterEmpty()
                    }
                    else {
                        (first as MeFragment).updateCharacterCount(characterSet.size)
                        val binding = second as FragmentMeBinding
                        binding.group.visibility = View.GONE
                        binding.idText.visibility = View.VISIBLE
                        binding.refreshLayout.visibility = View.VISIBLE
                        com.facebook.share.internal.d.D0(binding.recyclerView, characterSet, null, 6)
                    }
                }
            }

            else -> {
                // Any kind not matched above lands here; the base list in second gains two strings
                // when the switch is enabled and one when it is not, so a base of 3 gives 5 or 4
                // items, and plus builds a new list, leaving second unchanged.
                val state = p0 as ModelSwitchState
                if (state.enabled) {
                    val startIncome = (first as VipRightsExActivity).getString(
                        R.string.text_start_income
                    )
                    val resetDesc = (first as VipRightsExActivity).getString(
                        R.string.text_reset_desc
                    )
                    val list = listOf(startIncome, resetDesc)
                    val items = (second as List<Any?>).plus(list)
                    com.facebook.share.internal.d.E0(
                        (((first as VipRightsExActivity).binding)
                            as ActivityVipRightsExBinding).recyclerViewVipRights,
                        items
                    )
                }
                else {
                    val training = (first as VipRightsExActivity).getString(
                        R.string.text_ai_role_training
                    )
                    val list = listOf(training)
                    val items = (second as List<Any?>).plus(list)
                    com.facebook.share.internal.d.E0(
                        (((first as VipRightsExActivity).binding)
                            as ActivityVipRightsExBinding).recyclerViewVipRights,
                        items
                    )
                }
            }
        }

        return Unit
    }

    /**
     * Reached from invoke for kinds 5, 6 and 11; any other kind arriving here is handled as kind
     * 11.
     */
    fun onClick(view: View) {
        when (kind) {
            5 -> {
                val helper = first as SampleQuestionHelper
                // Shuffling comes first so the list handed over is in the new order, and the
                // scroll back to the top shows its first item.
                helper.shuffleSamples()
                com.facebook.share.internal.d.E0(second as RecyclerView, helper.samplePrompts.toList())
                (second as RecyclerView).scrollToPosition(0)
            }

            6 -> {
                // Clearing first stops any dice animation still running, so each click restarts it
                // from the beginning.
                EventTracker.trackEventChecked("surprise_me_click", null)
                (first as ImageView).clearAnimation()
                (first as ImageView).startAnimation((second as SampleQuestionHelper).diceAnimation)
            }

            else -> {
                val dialog = first as ReviewRoleBottomDialog
                // Only a submitting value of exactly true proceeds, and false or null makes the
                // click do nothing; the toast and dismiss follow at once without waiting for
                // submitTextCoroutine, which gets the binding from second.
                if (dialog.submitting.value == true) {
                    e1.l_2.K(
                        AppScopes.scope, ve.t0_2.b, null, {
                            dialog.submitTextCoroutine(second as DialogReviewDislikeBinding)
                        }, 2
                    )
                    UiUtils.showToast(R.string.text_loading)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Kind 1 removes the runnable in second from the holder's view; every other kind unlocks the
     * mutex in first with second as owner, and unlock throws if that owner differs from the one
     * that locked it.
     */
    fun invoke(p1: Throwable?) {
        when (kind) {
            1 -> {
                (first as HandlerHolder).view.removeCallbacks(second as Runnable)
            }

            else -> {
                (first as Mutex).unlock(second)
            }
        }
    }

}
