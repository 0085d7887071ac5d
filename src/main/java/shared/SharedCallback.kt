package shared

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import io.noties.markwon.ext.latex.JLatexMathTheme

/**
 * Background provider of a latex theme; [kind] says which one it is (25: the transparent
 * background the markdown setup uses). Every kind provides a transparent color drawable.
 */
class SharedCallback(@JvmField val kind: Int) : JLatexMathTheme.BackgroundProvider {
    override fun provide(): Drawable = ColorDrawable(0)
}
