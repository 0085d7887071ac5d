/*
 * Declares a single action that navigates to the NSFW page.
 */
package mivatia.ai.ui.home;

public interface NsfwNavigator {
    void goNsfwPage();
}
