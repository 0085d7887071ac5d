/*
 * Responds to a row's more button by resolving the row's ItemCharacterBinding the same way
 * CharacterBindAction does and handing the character and the row's statusImage view to the
 * fragment's more menu.
 */
package mivatia.ai.ui.me

import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.databinding.ItemCharacterBinding

internal class CharacterMoreClickAction(
    private val fragment: MeFragment
) : (Any?, Any?) -> Unit {

    override fun invoke(viewHolder: Any?, ignored: Any?) {
        val holder = viewHolder as BindingAdapter.BindingViewHolder
        val character = holder.d<CharacterData>()
        val cached = holder.c
        // The binding stored in c is reused; otherwise it is built once by reflection and stored.
        val binding: ItemCharacterBinding? = if (cached == null) {
            try {
                val method = ItemCharacterBinding::class.java.getMethod(
                    "bind", android.view.View::class.java
                )
                val bound = method.invoke(null, holder.itemView) as? ItemCharacterBinding
                holder.c = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            cached as? ItemCharacterBinding
        }
        // A missing binding means no menu is shown.
        if (binding != null) {
            fragment.showMoreMenu(character, binding.statusImage)
        }
    }
}
