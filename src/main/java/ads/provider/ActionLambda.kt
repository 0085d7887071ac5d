/*
 * Runs one no-argument action picked by caseIndex, casting target to the type that case expects.
 * invoke handles some indices inline. It sends 6, 9, 10, 13, 14, 15, 17 and 18 to runAction and 7,
 * 11 and 12 to createObserver. Any index it does not list, such as 2 or 19, goes to
 * buildTextChain. So one class can serve as many lambdas, each set by its (target, caseIndex)
 * pair.
 */
package ads.provider

import android.os.Build
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.BundleCompat
import androidx.datastore.core.DataStore
import androidx.lifecycle.Observer
import analytics.EventTracker
import ads.chain.AdChainController
import app.dialog.BaseBottomSheetDialog
import app.ime.KeyboardUtils
import app.promote.PromotePassionObserver
import app.promote.PromotePassionView
import com.facebook.internal.j0_2
import com.facebook.internal.r0_2
import richtext.MarkdownStage
import richtext.Stage as TextChain
import richtext.TextStyle
import richtext.TextViewStage
import mivatia.ai.arch.auth.core.IAuthHandler
import mivatia.ai.arch.auth.core.ThirdPartyAuthActivity
import mivatia.ai.arch.net.role.RoleCategory
import mivatia.ai.databinding.MergeFlTryAgainBinding
import mivatia.ai.ui.chat.MenuPopup
import mivatia.ai.ui.dialog.CountdownEndObserver as DeleteDialogListener
import mivatia.ai.ui.dialog.DiscountDialog
import mivatia.ai.ui.discover.pages.RoleListFragment
import mivatia.ai.ui.home.ChatInputController
import mivatia.ai.ui.home.MateChatFragment
import mivatia.ai.ui.home.NsfwHost as NsfwPageHost
import mivatia.ai.ui.me.MeFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarViaFragment
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog
import mivatia.ai.ui.role.search.DeleteChatCoroutine
import mivatia.ai.ui.role.search.RoleSearchActivity
import mivatia.ai.ui.role.search.RoleSearchViewModel
import mivatia.ai.ui.splash.SplashFragment
import mivatia.ai.ui.views.selection.SelectionTextView
import mivatia.ai.ui.views.selection.SensitiveTextView
import mivatia.ai.R

/** Shared lambda whose behaviour is selected by [caseIndex]. */
class ActionLambda(
	val target: Any?,
	val caseIndex: Int
) : () -> Any? {

	override fun invoke(): Any? {
		// A target that does not match the cast its case expects throws ClassCastException. Cases
		// routed to runAction return Unit.
		return when (caseIndex) {
			0 -> ChatMenuActionListener((target as DataStore<*>))
			1 -> (target as AdChainController).getChainAds((target as AdChainController).chainConfig)
			3 -> j0_2(
				this, Looper.getMainLooper(), 5
			)
			// Yields null when the intent has no handler under extra_auth_handler.
			4 -> (target as ThirdPartyAuthActivity).intent.getParcelableExtra<Parcelable>("extra_auth_handler") as IAuthHandler?
			5 -> (target as BaseBottomSheetDialog<*>).let { dialog ->
				r0_2.o(dialog, LayoutInflater.from(dialog.context)).also { @Suppress("UNCHECKED_CAST") (dialog as BaseBottomSheetDialog<Any>).bindView(it) }
			}
			6, 9, 10, 13, 14, 15, 17, 18 -> runAction()
			7, 11, 12 -> createObserver()
			// Uses the class-typed BundleCompat lookup on API 33 and up, and the legacy cast below
			// that. The trailing !! throws when the fragment has no arguments or no RoleCategory
			// under arg_category.
			8 -> (target as RoleListFragment).arguments?.let {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
					BundleCompat.getParcelable(it, "arg_category", RoleCategory::class.java)
				else it.getParcelable<Parcelable>("arg_category") as? RoleCategory
			}!!
			// A missing hot word gives an empty string instead of null.
			16 -> (target as RoleSearchActivity).intent.getStringExtra("extra_hot_word") ?: ""
			else -> buildTextChain()
		}
	}

	fun createObserver(): Observer<*> {
		// Only 7, 11 and 12 reach here, so the else branch serves 12 with a MeFragment target.
		return when (caseIndex) {
			7 -> DeleteDialogListener(target as DiscountDialog, 0)
			11 -> PromotePassionObserver((target as PromotePassionView), 1)
			else -> DeleteDialogListener(target as MeFragment, 1)
		}
	}

	fun buildTextChain(): TextChain {
		// Both branches link the view's chain to its chainState and then to a final rendering
		// stage, and return the chain's head.
		return when (caseIndex) {
			19 -> {
				val text = target as SelectionTextView
				// The markdown stage gets the color, size and style flag the view has at build
				// time.
				text.chain.also { it.next = text.chainState; text.chainState.next = MarkdownStage(TextStyle(text.currentTextColor, text.textSize, text.styleFlag), text) }
			}
			else -> (target as SensitiveTextView).let { view ->
				view.chain.also {
					it.next = view.chainState
					view.chainState.next = TextViewStage(view)
				}
			}
		}
	}

	fun runAction() {
		// Only indices that invoke routes here arrive, so the final else handles 18.
		when (caseIndex) {
			6 -> {
				EventTracker.trackEventChecked("chat_backtrack_confirm_click", null)
				(target as MenuPopup).onConfirm?.invoke()
			}
			9 -> with(target as ChatInputController) {
				val vg = container
				// Only when idea views are present is the container cleared and filled with the
				// try-again layout. Clicks on that layout's button go back to the controller.
				if (hasIdeaViews()) {
					vg.removeAllViewsInLayout()
					MergeFlTryAgainBinding.inflate(LayoutInflater.from(vg.context), vg).root
						.findViewById<View>(R.id.tv_try_again)
						.setOnClickListener(target as ChatInputController)
				}
			}
			// Looks for an NsfwPageHost on the parent fragment, then the grandparent, then the
			// activity. If none implements it, nothing happens.
			10 -> {
				val fragment = target as MateChatFragment

				((fragment.parentFragment as? NsfwPageHost
					?: fragment.parentFragment?.parentFragment as? NsfwPageHost
					?: fragment.activity as? NsfwPageHost))?.goNsfwPage()
			}
			// A null target makes this a no-op.
			13 -> (target as Function1<Any?, Any?>?)?.invoke(null)
			14 -> KeyboardUtils.hideKeyboard((target as CreateAvatarViaFragment))
			15 -> with(target as ReviewRoleBottomDialog) {
				// Does nothing when the dialog has no window.
				dialog.window?.let { KeyboardUtils.hideKeyboardForWindow(it) }
			}
			17 -> with(target as RoleSearchViewModel) {
				// An empty result list leaves listData as it was. Otherwise a
				// DeleteChatCoroutine(0) item is placed ahead of the results.
				if (resultItems.isNotEmpty())
					listData.value = listOf(DeleteChatCoroutine(0)) + resultItems
			}
			else -> (target as SplashFragment).goMain()
		}
	}
}
