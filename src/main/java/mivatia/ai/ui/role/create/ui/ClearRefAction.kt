package mivatia.ai.ui.role.create.ui

import android.view.View

/**
 * The clear button of the reference image preview: drops the reference and redraws the step, the
 * reverse of [CreateAvatarViaFragment.onRefPhotoReady].
 */
class ClearRefAction(private val fragment: CreateAvatarViaFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.data.refImageRes = null
        fragment.updateData()
        fragment.restore()
    }
}
