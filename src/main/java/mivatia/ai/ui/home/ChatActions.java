/*
 * Extends the chat action set with three more actions: sending text tagged with a page source and
 * input type, finding the last GPT message, and intercepting with a callback.
 */
package mivatia.ai.ui.home;

import kotlin.jvm.functions.Function0;

public interface ChatActions extends ChatActionsHandler {
    String findLastGptMsg();

    void intercept(Function0<kotlin.Unit> function0);

    boolean sendText(String str, ChatHelper.PageFrom chatHelper$PageFrom, ChatHelper.InputType chatHelper$InputType);
}
