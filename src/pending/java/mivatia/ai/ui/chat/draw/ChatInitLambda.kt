package mivatia.ai.ui.chat.draw

/**
 * The draw screen's callback that its helpers hold (SampleQuestionHelper's sampleCallback,
 * DrawController's two callbacks, the config and style dialogs' callback/listener): it gives them
 * the screen they work for.
 */
class ChatInitLambda(val activity: DrawActivity)
