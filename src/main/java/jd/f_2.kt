package jd

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * The span that RenderFactory builds for kind 9. No registration in the tree uses kind 9, so
 * nothing shows what it draws: it marks its range and leaves the text paint as it is.
 */
class f_2 : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
    }
}
