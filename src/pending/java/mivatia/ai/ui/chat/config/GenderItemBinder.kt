/*
 * Binds one gender row by getting its ItemGenderBinding and showing the option's label and image.
 * The row is marked selected when its gender equals the pending persona gender.
 */
package mivatia.ai.ui.chat.config

import android.view.View
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.databinding.ItemGenderBinding

class GenderItemBinder(
    private val fragment: RolePersonaFragment
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        // Reuse the holder's cached binding or create it through the generated bind(View)
        val cached = onBind.c
        val binding: ItemGenderBinding? = if (cached == null) {
            try {
                val created = ItemGenderBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, onBind.itemView) as? ItemGenderBinding
                onBind.c = created
                created
            } catch (e: InvocationTargetException) {
                // If bind throws, nothing is cached, so the next bind of this holder tries again,
                // and this row is left unchanged.
                null
            }
        } else {
            cached as? ItemGenderBinding
        }
        if (binding == null) return
        val item = onBind.d() as GenderOption
        binding.label.setText(item.labelRes)
        binding.image.setImageResource(item.imageRes)
        // Selection is set on every bind, so a recycled row drops any highlight left over from the
        // option it showed before.
        binding.content.isSelected = fragment.newRoleConfig.personaGender == item.gender
    }
}
