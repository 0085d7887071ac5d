package mivatia.ai.ui.chat.draw

/**
 * The draw screen's callback that its helpers hold (SampleQuestionHelper's sampleCallback,
 * DrawController's two callbacks, the config and style dialogs' callback/listener): it gives them
 * the screen they work for.
 */
class ChatInitLambda(val activity: DrawActivity) {

    /** A style picked in the style dialog: its sample prompt and style become the edit area's. */
    fun updateStyle(item: SamplePromptItem) {
        activity.styleViewModel.setPrompt(item.art.prompt)
        activity.styleViewModel.updateSelectedStyle(item.art.style_id)
    }

    /**
     * The config dialog's keyboard area changed: [isVisible] is true while the sheet stands
     * expanded with its keyboard over the screen, which the screen counts as a dialog showing.
     */
    fun onImeChanged(isVisible: Boolean) {
        activity.isDialogShowing = isVisible
    }
}
