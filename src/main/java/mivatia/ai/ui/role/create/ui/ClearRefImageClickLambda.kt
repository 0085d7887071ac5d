/*
 * Click handler that drops the fragment's reference image, pushes that change with updateData,
 * then redraws through restore.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View

class ClearRefImageClickLambda(private val fragment: CreateAvatarViaFragment) : Function1<View, Unit>
{
    override fun invoke(p1: View)
    {
        fragment.data.refImageRes = null
        fragment.updateData()
        fragment.restore()
    }
}
