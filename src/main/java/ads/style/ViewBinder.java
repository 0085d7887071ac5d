/*
 * Applies colours to an ad view and its child views, using ids copied from a StyleBuilder at
 * construction. A colour that equals -1 is skipped. A failure in the background, title or subtitle
 * step is printed and ends apply, while a failure in the last block is only printed.
 */
package ads.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public final class ViewBinder {

    public final int resourceId;

    public final int titleViewId;

    public final int subtitleViewId;

    public final int actionViewId;

    public final int iconViewId;

    public final int dividerViewId;

    public final int badgeViewId;

    /**
     * Holds the builder's own map rather than a copy, so later changes to that map show here.
     */
    public final Map attributes;

    /**
     * apply treats -1 in this field and the three colour fields below as "no colour to set".
     */
    public final int backgroundColor = -1;

    public final int actionColor = -1;

    public final int titleColor = -1;

    public final int subtitleColor = -1;

    public final ArrayList children = new ArrayList();

    public ViewBinder(final StyleBuilder builder) {
        this.resourceId = builder.resourceId;
        this.titleViewId = builder.titleViewId;
        this.subtitleViewId = builder.subtitleViewId;
        this.actionViewId = builder.actionViewId;
        this.iconViewId = builder.iconViewId;
        this.dividerViewId = builder.dividerViewId;
        this.badgeViewId = builder.badgeViewId;
        this.attributes = builder.attributes;
    }

    /**
     * The order matters: an early return after a failed background, title or subtitle step means
     * the action colour and the container step are not reached.
     */
    public final void apply(final View view) {
        final int backgroundColor = this.backgroundColor;
        if (-1 != backgroundColor) {
            try {
                view.setBackgroundColor(backgroundColor);
            } catch (Exception | Error e) {
                e.printStackTrace();
                return;
            }
        }
        final int titleColor = this.titleColor;
        if (-1 != titleColor) {
            // A view of this id that is not a TextView throws ClassCastException, and a missing
            // view gives a NullPointerException; both land in the catch.
            try {
                ((TextView) view.findViewById(this.titleViewId)).setTextColor(titleColor);
            } catch (Exception | Error e) {
                e.printStackTrace();
                return;
            }
        }
        final int subtitleColor = this.subtitleColor;
        if (-1 != subtitleColor) {
            try {
                ((TextView) view.findViewById(this.subtitleViewId)).setTextColor(subtitleColor);
            } catch (Exception | Error e) {
                e.printStackTrace();
                return;
            }
        }
        final int actionColor = this.actionColor;
        // Unlike the blocks above, this block has no early return, but a failure setting the
        // action colour still skips the container step.
        try {
            if (-1 != actionColor) {
                ((TextView) view.findViewById(this.actionViewId)).setTextColor(actionColor);
            }
            // the only child of the view with id 1001 gets the background color too
            final View container = view.findViewById(1001);
            // The child is coloured only when the container is a ViewGroup with exactly one child.
            // With zero or several children, or no view of that id, nothing changes.
            if (-1 != backgroundColor && container instanceof ViewGroup && ((ViewGroup) container).getChildCount() == 1) {
                ((ViewGroup) container).getChildAt(0).setBackgroundColor(backgroundColor);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
