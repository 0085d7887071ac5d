/*
 * Combines voice recognition, chat actions, page source and NSFW navigation into one home view
 * contract.
 */
package mivatia.ai.ui.home;

public interface MateHomeView extends VoiceRecognizeHost, ChatActionsHandler, PageFromProvider, NsfwNavigator {
}
