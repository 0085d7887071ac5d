/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The integer a_4, fixed
 * at construction, picks a branch, and that branch casts the held object b to the type it expects.
 * The branch then either forwards the click to a static handler or does the work inline: closing
 * dialogs, clearing or unmasking text fields, stopping character creation, starting a role search,
 * or toggling full-screen photo preview. No state is kept between clicks except what the targets
 * hold, such as the bottom sheet's cached outside-touch flag and the preview's hidden flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.applovin.impl.a.a

import android.content.res.Configuration
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.PopupWindow

import androidx.lifecycle.viewModelScope

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate

import launcher.CoroutineLauncher as CommonExt

import autocreate.CancelTaskBlock

import kotlin.jvm.functions.Function0

import com.google.android.material.bottomsheet.BottomSheetDialog
import popup.PopupMenuHelper as PopupHolder

import app.coroutine.core.AppDispatchers as WorkContexts

import app.voice.AppScopes as AppScope
import mivatia.ai.arch.ad.VIPDialog
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.databinding.DialogDrawConfigBinding
import mivatia.ai.ui.chat.draw.DrawConfigDialog as DrawDialog
import mivatia.ai.ui.dialog.NotificationAccessDialog as AccessDialog
import mivatia.ai.ui.me.settings.DeleteAccountFragment
import mivatia.ai.ui.role.create.auto.AutoCreateOperation
import mivatia.ai.ui.role.create.auto.CreatingDialog
import mivatia.ai.ui.role.create.auto.e.CreateException
import mivatia.ai.ui.role.create.ui.CreateAvatarGenerateFragment
import mivatia.ai.ui.role.create.ui.CreateAvatarSucceededFragment
import mivatia.ai.ui.role.create.ui.CreateCharInfoFragment
import mivatia.ai.ui.role.search.RoleSearchActivity
import mivatia.ai.ui.role.search.RoleSearchTask
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView

/** Shared click listener; [a_4] selects which target [b] is and what the click does. */
class c_2(@JvmField val b: Any, @JvmField val a_4: Int) : View.OnClickListener {
    /**
     * b and a_4 must be paired correctly at construction, because each branch casts b without a
     * check and a mismatched pair throws ClassCastException on the first click. Any a_4 not
     * listed, including 3 and values above 20, falls into the photo-preview branch.
     */
    override fun onClick(v: View) {
        when (a_4) {
            0 -> {
                val dialog = b as a_2
                a_2.e(dialog, v)
            }

            1 -> {
                val dialog = b as com.applovin.impl.a.a.b.a.c_2
                com.applovin.impl.a.a.b.a.c_2.a(dialog, v)
            }

            2 -> {
                val dialog = b as MaxNativeAd
                MaxNativeAdView.b(dialog, v)
            }

            4 -> {
                val dialog = b as BottomSheetDialog
                if (!dialog.cancelable || !dialog.isShowing) {
                    // Do nothing.
                } else {
                    // The theme's windowCloseOnTouchOutside attribute is read only on the first
                    // click that qualifies, and it defaults to true when absent.
                    // canceledOnTouchOutsideSet records that read, so later clicks reuse the
                    // cached value.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        val typedArray = dialog.context.obtainStyledAttributes(
                            intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                        )
                        dialog.canceledOnTouchOutside = typedArray.getBoolean(0, true)
                        typedArray.recycle()
                        dialog.canceledOnTouchOutsideSet = true
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel()
                    }
                }
            }

            5 -> {
                val dialog = b as com.google.android.material.textfield.ClearTextEndIconDelegate
                val editText = dialog.editText
                // With no EditText attached the click does nothing. Otherwise the text is cleared
                // before refreshIconState, so the icon reflects the now-empty field.
                if (editText != null) {
                    editText.text?.clear()
                    dialog.refreshIconState()
                }
            }

            6 -> {
                val dialog = b as DropdownMenuEndIconDelegate
                dialog.showHideDropdown()
            }

            7 -> {
                val dialog = b as PasswordToggleEndIconDelegate
                val editText = dialog.editText
                if (editText != null) {
                    // The cursor end is captured before the transformation method is swapped and
                    // restored afterwards, which keeps the cursor in place across the toggle. A
                    // negative value, meaning no selection, is not restored.
                    val selectionEnd = editText.selectionEnd
                    // Masked text becomes visible when the transformation is removed. Any other
                    // state, including a different transformation method, switches to the password
                    // mask.
                    if (dialog.editText?.transformationMethod is PasswordTransformationMethod) {
                        dialog.editText?.transformationMethod = null
                    } else {
                        dialog.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        dialog.editText?.setSelection(selectionEnd)
                    }

                    dialog.refreshIconState()
                }
            }

            8 -> {
                val dialog = b as VIPDialog
                dialog.cancel()
            }

            9 -> {
                val dialog = b as PopupHolder
                // source must be a zero-argument function. It runs before the popup is dismissed,
                // and a null target skips the dismissal.
                val callback = dialog.source as Function0<*>
                callback()
                (dialog.target as PopupWindow?)?.dismiss()
            }

            10 -> {
                val dialog = b as DialogDrawConfigBinding
                dialog.ed.setText("")
            }

            11 -> {
                val dialog = b as DrawDialog
                dialog.dismiss()
            }

            12 -> {
                val dialog = b as Function0<*>
                dialog()
            }

            13 -> {
                val dialog = b as AccessDialog
                dialog.onAccessChanged(false)
            }

            14 -> {
                val dialog = b as SimpleDialog
                dialog.dismiss()
            }

            15 -> {
                val dialog = b as DeleteAccountFragment
                DeleteAccountFragment.onDeleteClick(dialog, v)
            }

            16 -> {
                val dialog = b as CreatingDialog
                val operation = dialog.promptBuilder
                // The task is read under operation.lock so the null check sees a consistent value.
                // Listeners learn of the stop through the callback, with a null result and a
                // CreateException, before any cancellation starts.
                val task = synchronized(operation.lock) { operation.task }
                // Report the stop, then cancel the local job or, once a task exists, the task itself.
                operation.callback?.invoke(null, CreateException("1", "Stopped"))
                if (task == null) {
                    operation.job?.cancel(AutoCreateOperation.StopCancellationException())
                } else {
                    CommonExt.launch(AppScope.instance, null, null, CancelTaskBlock(task, null), 3)
                }
            }

            17 -> {
                val dialog = b as CreateAvatarGenerateFragment
                CreateAvatarGenerateFragment.onCloseClick(dialog, v)
            }

            18 -> {
                val dialog = b as CreateAvatarSucceededFragment
                CreateAvatarSucceededFragment.onBackClicked(dialog, v)
            }

            19 -> {
                val dialog = b as CreateCharInfoFragment<*>
                CreateCharInfoFragment.onOverwriteConfirm(dialog, v)
            }

            20 -> {
                val dialog = b as RoleSearchActivity
                val model = dialog.viewModel
                // RoleSearchTask runs on the view model's scope with the background dispatcher, so
                // clearing the view model cancels it.
                CommonExt.launch(model.viewModelScope, WorkContexts.background, null, RoleSearchTask(model, null), 2)
            }

            else -> {
                val dialog = b as PhotoPreviewView
                // checkFullScreen is the inverse of the hidden flag, so each click toggles the
                // mode. For example, when isHidden is false, checkFullScreen is true, the system
                // UI is hidden and isHidden becomes true. On the next click in portrait,
                // systemUiVisibility resets to 0.
                val checkFullScreen = !dialog.isHidden
                val activity = dialog.activity
                val orientation = activity.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_PORTRAIT && checkFullScreen) {
                    CommonExt.hideSystemUi(activity)
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT && !checkFullScreen) {
                    activity.window.decorView.systemUiVisibility = 0
                } else {
                    CommonExt.hideSystemUi(activity)
                }
                dialog.binding?.photoContainer?.setBackgroundColor(dialog.backgroundColor)
                dialog.isHidden = checkFullScreen
            }
        }
    }
}
