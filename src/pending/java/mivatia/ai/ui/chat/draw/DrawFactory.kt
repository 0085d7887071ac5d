package mivatia.ai.ui.chat.draw

class DrawFactory(private val activity: DrawActivity, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        // kind 0 builds ShowTtsFailureLambda using the edit image's current height, which is 0
        // until it has been laid out. Any other kind builds a ScrollHelper.
        return when (kind) {
            0 -> {
                ShowTtsFailureLambda(
                    activity,
                    activity.kind,
                    activity.binding.layoutDrawEdit.imageView.height,
                    activity.scrollOffset,
                    ChatInitLambda(activity)
                )
            }

            else -> ScrollHelper(activity, activity.chatAdapter)
        }
    }
}
