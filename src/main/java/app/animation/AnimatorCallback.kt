/*
 * Routes one Animator's lifecycle callbacks to one of several targets, chosen by kind, so a single
 * listener class serves many widgets. Kind 0 disables the target and its a field when the
 * animation starts and re-enables both on end or cancel. Kinds 1 to 7 act only on end, except kind
 * 2, which also forwards start. Unmatched kinds call the adapter's default, and in onAnimationEnd
 * the fallback also hides the cover container of a MergeCoverViewBinding target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.anim.AnimationCallback
import app.refresh.LoadMoreFinishStep
import com.google.android.gms.ads.internal.overlay.zzr
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.internal.q_2
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import mivatia.ai.databinding.MergeCoverViewBinding
import app.ui.ViewUtils

class AnimatorCallback: AnimatorListenerAdapter {
  val target:Any
  val kind:Int

  constructor(target: Any, kind: Int) : super() {
    this.kind = kind
    this.target = target
  }

  override fun onAnimationCancel(animation: Animator?) {
    when (kind) {
      0 -> {
        val overlay = target as zzr
        overlay.setEnabled(true)
        // Cancel restores the same enabled state as end, so an interrupted animation does not
        // leave the target disabled.
        overlay.a.setEnabled(true)
      }
      else -> super.onAnimationCancel(animation)
    }
  }

  override fun onAnimationEnd(animation: Animator?) {
    when (kind) {
      0 -> {
        val overlay = target as zzr
        overlay.setEnabled(true)
        overlay.a.setEnabled(true)
      }
      1 -> (target as HideBottomViewOnScrollBehavior<*>).currentAnimator = null
      2 -> (target as AnimationCallback).onEnd()
      3 -> {
        val stateAnimator = target as q_2
        // b is cleared only when it is the same instance as the animation that ended, so any other
        // value stored there is kept.
        if (stateAnimator.b === animation) {
          stateAnimator.b = null
        }
      }
      4 -> {
        val fieldDelegate = target as DropdownMenuEndIconDelegate
        fieldDelegate.refreshIconState()
        fieldDelegate.fadeInAnim.start()
      }
      5 -> {
        target as ExpandableTransformationBehavior
      }
      6 -> {
        // a zero duration means the animation was cancelled
        if (animation == null || animation.duration != 0L) {
          val layout = target as SmartRefreshLayout
          layout.reboundAnimator = null
          // When the spinner is back at 0 and the layout is in a settled state other than None,
          // the layout is reset to None and the return skips the vice-state sync.
          if (layout.mSpinner == 0) {
            val state = layout.mState
            if (state != RefreshState.None && !state.isOpening && !state.isDragging) {
              layout.notifyStateChanged(RefreshState.None)
              return
            }
          }
          val state = layout.mState
          if (state != layout.mViceState) {
            layout.setViceState(state)
          }
        }
      }
      7 -> {
        if (animation == null || animation.duration != 0L) {
          val step = target as LoadMoreFinishStep
          val finisher = step.finisher
          val layout = finisher.layout
          layout.mFooterLocked = false
          // The footer is unlocked first, then the finisher's no-more-data flag is applied, and
          // finally a LoadFinish state is reset to None.
          if (finisher.noMoreData) {
            layout.setNoMoreData(true)
          }
          val refreshLayout = step.finisher.layout
          if (refreshLayout.mState == RefreshState.LoadFinish) {
            refreshLayout.notifyStateChanged(RefreshState.None)
          }
        }
      }
      else -> {
        super.onAnimationEnd(animation)
        val coverView = (target as MergeCoverViewBinding).coverContainer
        ViewUtils.setHidden(coverView, true)
      }
    }
  }

  override fun onAnimationStart(animation: Animator?) {
    when (kind) {
      0 -> {
        val overlay = target as zzr
        overlay.setEnabled(false)
        overlay.a.setEnabled(false)
      }
      2 -> (target as AnimationCallback).onStart()
      else -> super.onAnimationStart(animation)
    }
  }
}
