/*
 * Fills one character row: it gets the row's ItemCharacterBinding, reusing the one kept in the
 * holder's c or creating it through the generated static bind(View) method, then sets divider,
 * name, status text and avatar from the holder's CharacterData. If no binding is obtained the row
 * is left untouched.
 */
package mivatia.ai.ui.me

import com.drake.brv.BindingAdapter
import app.imageload.ImageLoader
import java.lang.reflect.InvocationTargetException
import mivatia.ai.R
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.databinding.ItemCharacterBinding

internal class CharacterBindAction(
    private val adapter: com.drake.brv.BindingAdapter
) : (Any?) -> Unit {

    override fun invoke(viewHolderAny: Any?) {
        val holder = viewHolderAny as BindingAdapter.BindingViewHolder
        val cached = holder.c
        // A stored binding skips reflection; a failed bind leaves c null, so the next call tries
        // again.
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

        binding?.let {
            val position = holder.bindingAdapterPosition
            val itemCount = adapter.i()

            // With i() of 5, only position 4 hides its divider.
            if (position == itemCount - 1) {
                it.dividerView.visibility = android.view.View.INVISIBLE
            } else {
                it.dividerView.visibility = android.view.View.VISIBLE
            }
            val character = holder.d<CharacterData>()
            val nameValue = character.name
            it.subtitleText.setText(nameValue)
            // Permission 0 shows the reviewing label; any other value shows public.
            val titleResId = if (character.permission == 0)
                R.string.char_status_reviewing
            else
                R.string.char_status_public
            it.titleText.setText(titleResId)
            val avatarUrl = character.avatar_image ?: ""

            ImageLoader.loadUrlIntoView(avatarUrl, it.avatarImage)
        }
    }
}
