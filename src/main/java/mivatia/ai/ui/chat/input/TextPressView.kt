/*
 * A layout that inflates its item binding into itself and, when XML attributes are given, sets the
 * icon, the label and whether the press-animation view shows. Without attributes, the bound views
 * keep their layout defaults.
 */
package mivatia.ai.ui.chat.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import mivatia.ai.R
import mivatia.ai.R.styleable
import mivatia.ai.databinding.ItemTextPressBinding

class TextPressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyle: Int = R.attr.recyclerViewStyle
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = ItemTextPressBinding.inflate(LayoutInflater.from(context), this)

    init {
       attrs?.also {


           val a = context.obtainStyledAttributes(it, styleable.TextPressView, 0, 0)

           val icon = a.getResourceId(0, 0)
           val text = a.getString(styleable.TextPressView_pressLabel)
           // A missing attribute counts as true, so the animation view shows.
           val isShowPressAnim = a.getBoolean(1, true)

           a.recycle()
           binding.v.visibility = if (isShowPressAnim) View.VISIBLE else View.GONE
           // A missing icon reads as 0, which clears the background.
           binding.img.setBackgroundResource(icon)
           binding.titleTV.text = text
       }
    }
}
