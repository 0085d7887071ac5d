/*
 * Reacts to bottom-sheet slide and state callbacks for one of three owners, chosen by kind. Kinds
 * 0 and 1 act only when the sheet becomes hidden, cancelling a BottomSheetDialog or dismissing a
 * BottomSheetDialogFragment. Any other kind forwards every offset and state to a
 * BaseBottomSheetDialog.
 */
package app.sheet

import android.view.View
import app.dialog.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetListener:SheetCallback {
  val target: Any
  var kind: Int

  constructor(target: Any, kind: Int) : super() {
    this.kind = kind
    this.target = target
  }

  /**
   * A fragment target defaults to kind 1, the dismiss-on-hidden path.
   */
  constructor(target: BottomSheetDialogFragment) : this(target, 1)

  override fun onSlide(slideOffset: Float, bottomSheet: View) {
    when (kind) {
      0 -> {} // 空实现
      1 -> {} // 空实现
      else -> (target as BaseBottomSheetDialog<*>).onSlide(slideOffset)
    }
  }
  override fun onStateChanged(newState: Int, bottomSheet: View) {
    when (kind) {
      0 -> {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          (target as BottomSheetDialog).cancel()
        }
      }
      1 -> {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          (target as BottomSheetDialogFragment).dismiss()
        }
      }
      else -> {
        (target as BaseBottomSheetDialog<*>).setState(newState)
      }
    }
  }
}
