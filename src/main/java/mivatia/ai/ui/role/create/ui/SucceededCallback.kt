/*
 * Routes two kinds of callback to the success fragment. Kind 0 reports a data update, and any
 * other kind opens an image preview.
 */
package mivatia.ai.ui.role.create.ui

import android.widget.ImageView

class SucceededCallback(
    private val fragment: CreateAvatarSucceededFragment,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                // The second value adds one when it is above 2. For example, first 3 with second 4
                // gives 4, and first 3 with second 2 gives 3.
                fragment.onDataUpdated(
                    (first as Number).toInt() + if ((second as Number).toInt() > 2) 1 else 0
                )
            }

            else -> fragment.openImagePreview(first as ImageView, second as List<String>, (third as Number).toInt())
        }
    }
}
