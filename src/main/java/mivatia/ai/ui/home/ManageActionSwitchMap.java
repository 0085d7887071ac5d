/*
 * Builds a lookup from ManageViews.Action ordinals to case numbers, so a switch can branch on the
 * action. SaveReset is 1, Saved 2, ClearChat 3, Memory 4, Persona 5, Report 6, and any other
 * action 0.
 */
package mivatia.ai.ui.home;

import mivatia.ai.ui.chat.input.ManageViews;

public abstract class ManageActionSwitchMap {
    public static final int[] $SwitchMap$mivatia$ai$ui$chat$input$ManageViews$Action;

    static {
        int[] is = new int[ManageViews.Action.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            is[ManageViews.Action.SaveReset.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ManageViews.Action.Saved.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ManageViews.Action.ClearChat.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ManageViews.Action.Memory.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ManageViews.Action.Persona.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ManageViews.Action.Report.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mivatia$ai$ui$chat$input$ManageViews$Action = is;
    }
}
