/*
 * Configures the adapter of the style dialog's grid. StyleModel is mapped to item_draw_style, and
 * cells are sized for three columns. Cells are bound with DialogStyleItemBinder, and taps on
 * styleItem go to DialogStyleItemClickListener.
 */
package mivatia.ai.ui.role.create.helper

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import kotlin.reflect.typeOf
import mivatia.ai.R

class StyleAdapterSetup (
    private val spacing: Int,
    private val dialog: StylesBottomDialog
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        // Interface models go to the interface pool, other models to the type pool
        if (androidx.fragment.app.j_2.A(p1, "\$this\$setup", p2, "rv", StyleModel::class.java)) {
            p1.j[typeOf<StyleModel>()] = { R.layout.item_draw_style }
        } else {
            p1.i[typeOf<StyleModel>()] = { R.layout.item_draw_style }
        }
        // GridItemSizer divides the inner width among three columns.
        p1.d_3 = GridItemSizer(p2, spacing, 3)
        p1.e = DialogStyleItemBinder(dialog)
        p1.o(intArrayOf(R.id.styleItem), DialogStyleItemClickListener(dialog))
    }
}
