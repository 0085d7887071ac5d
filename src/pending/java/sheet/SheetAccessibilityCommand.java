/*
 * An accessibility action bound to one target state. Performing it sets that state on the
 * FixBottomSheetBehavior and always returns true, telling the accessibility framework the action
 * was handled.
 */
package sheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import mivatia.ai.ui.views.behavior.FixBottomSheetBehavior;

public final class SheetAccessibilityCommand implements AccessibilityViewCommand {
    public final FixBottomSheetBehavior behavior;
    public final int state;

    public SheetAccessibilityCommand(FixBottomSheetBehavior fixBottomSheetBehavior, int state) {
        this.behavior = fixBottomSheetBehavior;
        this.state = state;
    }

    public final boolean perform(View view, CommandArguments commandArguments) {
        this.behavior.setState(this.state);
        return true;
    }
}
