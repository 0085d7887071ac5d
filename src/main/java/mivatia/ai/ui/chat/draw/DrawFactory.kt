package mivatia.ai.ui.chat.draw

class DrawFactory(private val activity: DrawActivity, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        // kind 0 builds the config dialog using the edit image's current height, which is 0
        // until it has been laid out. Any other kind builds the style dialog.
        return when (kind) {
            0 -> {
                DrawConfigDialog(
                    activity,
                    activity.roleId,
                    activity.binding.layoutDrawEdit.firstIcon.height,
                    activity.styleViewModel,
                    ChatInitLambda(activity)
                )
            }

            else -> DrawStyleDialog(activity, ChatInitLambda(activity))
        }
    }
}
