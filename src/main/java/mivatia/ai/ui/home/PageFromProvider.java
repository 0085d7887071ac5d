/*
 * Declares one getter that returns a ChatHelper.PageFrom value.
 */
package mivatia.ai.ui.home;

public interface PageFromProvider {
    ChatHelper.PageFrom getPageFrom();
}
