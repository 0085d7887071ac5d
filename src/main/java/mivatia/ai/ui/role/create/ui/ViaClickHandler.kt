/*
 * Dispatches the via screen's UI callbacks by a fixed kind. Kinds 5 and 6 receive the list of
 * picked media and start a crop. Kind 5 crops a background at a fixed ratio, and kind 6 crops a
 * reference photo freely. Every other kind is a view click that maps to close, next, background
 * pick, last, the styles sheet or reference pick.
 */
package mivatia.ai.ui.role.create.ui

import android.os.Parcelable
import android.view.View
import com.renrafen.crop.CropParams
import mivatia.ai.ui.chat.draw.BindingSetupLambda
import mivatia.ai.ui.role.create.helper.StylesBottomDialog

class ViaClickHandler(
    private val fragment: CreateAvatarViaFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1, 2, 3, 4, 7 -> handleClick(arg as View)
            // Overload resolution sends this to invoke(List<*>), not back to invoke(Any?), so
            // there is no recursion.
            5, 6 -> invoke(arg as List<*>)
            else -> handleClick(arg as View)
        }
    }

    fun handleClick(view: View) {
        when (kind) {
            0 -> fragment.close()
            1 -> fragment.next()
            2 -> fragment.pickBg()
            3 -> fragment.last()
            // Kind 4 opens the styles sheet, building it once and caching it on the holder. It
            // shows the sheet only if it is not already visible. Then it moves the selection to
            // the position of the fragment's selected style.
            4 -> {
                val holder = fragment.stylesBottomDialogHolder
                // The styles dialog is created on first use
                var dialog = holder.dialog
                if (dialog == null) {
                    val host = holder.fragment
                    val context = host.context
                    // If the host fragment has no context or binding, no dialog is created, and
                    // this click does nothing.
                    if (context != null) {
                        val binding = host._binding
                        if (binding != null) {
                            dialog = StylesBottomDialog(context, host.styleHelper, BindingSetupLambda(5, host, binding))
                            holder.dialog = dialog
                        }
                    }
                }
                if (dialog != null && !dialog.bottomSheetDialog.isShowing) {
                    dialog.show()
                }
                if (dialog != null) {
                    val selectedId = fragment.styleHelper.selectedStyleId
                    val model = dialog.styleHelper.styles.firstOrNull { it.styleId == selectedId }
                    // If no style matches the selected id, position 0 is selected. For example, a
                    // selected id missing from the list highlights the first style.
                    dialog.updateSelected(model?.position ?: 0, false)
                }
            }

            7 -> fragment.pickRef()
            else -> fragment.pickRef()
        }
    }

    fun invoke(list: List<*>) {
        when (kind) {
            5 -> {
                // Only the first picked item is cropped. An empty list or a detached fragment
                // (null context) does nothing.
                if (list.isNotEmpty()) {
                    fragment.context?.let {
                        // The background crop is locked to a 119:172 aspect ratio, and its result
                        // goes to the background callback.
                        fragment.photoChooser.startCrop(it, list.first() as Parcelable, CropParams(aspectRatioX = 119, aspectRatioY = 172), BgPhotoCallback(fragment))
                    }
                }
            }
            else -> {
                if (list.isNotEmpty()) {
                    fragment.context?.let {
                        // Reference photos are cropped with a free ratio, and the result goes to
                        // the reference callback.
                        fragment.photoChooser.startCrop(it, list.first() as Parcelable, CropParams(fixedRatio = false), RefPhotoCallback(fragment))
                    }
                }
            }
        }
    }
}
