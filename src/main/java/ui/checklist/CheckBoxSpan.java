/*
 * Leading-margin span that reserves one block margin before a task-list item and draws the given
 * drawable there as its checkbox. The drawable is sized to three quarters of the margin width and
 * three quarters of the line height. It is set to the checked or unchecked state, centred
 * horizontally in the margin and centred vertically on the line.
 */
package ui.checklist;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import app.shared.AdUtils;
import io.noties.markwon.core.MarkwonTheme;

public final class CheckBoxSpan implements LeadingMarginSpan {

    public final MarkwonTheme theme;

    public final Drawable checkDrawable;

    public final boolean checked;

    public CheckBoxSpan(final MarkwonTheme theme, final Drawable drawable, final boolean checked) {
        this.theme = theme;
        this.checkDrawable = drawable;
        this.checked = checked;
    }

    @Override
    public final void drawLeadingMargin(final Canvas canvas, final Paint paint, final int x, final int dir, final int top, final int baseline, final int bottom, final CharSequence text, final int start, final int end, final boolean first, final Layout layout) {
        final Drawable checkDrawable = this.checkDrawable;
        // Only the first line of a paragraph gets a box; wrapped lines keep a blank margin.
        if (!first) {
            return;
        }
        if (!AdUtils.isSpanStart(text, (Object) this, start)) {
            return;
        }
        final float descent = paint.descent();
        final float ascent = paint.ascent();
        final int save = canvas.save();
        try {
            final int margin = this.theme.getBlockMargin();
            // Adding 0.5 before the int cast rounds to nearest. With a margin of 48 and a line of
            // 20, the width is 36 and the height 15.
            final int lineHeight = (int) (descent - ascent + 0.5f);
            final int width = (int) (margin * 0.75f + 0.5f);
            final int height = (int) (lineHeight * 0.75f + 0.5f);
            checkDrawable.setBounds(0, 0, width, height);
            if (checkDrawable.isStateful()) {
                // Only stateful drawables receive the state; a plain drawable looks the same for
                // done and open items.
                checkDrawable.setState(this.checked ? CheckBoxSpan.CHECKED_STATE : CheckBoxSpan.UNCHECKED_STATE);
            }
            int left;
            // A positive dir is left-to-right text, where the box sits (margin - width) / 2 to the
            // right of x, 6 in the example above. For right-to-left, x is the margin's right edge,
            // so the box is placed the same gap to its left.
            if (dir > 0) {
                left = x + (margin - width) / 2;
            }
            else {
                left = x - (margin - width) / 2 - width;
            }
            // The line's text top is baseline + ascent, since ascent is negative. The box is then
            // lowered by half the spare line height.
            canvas.translate((float) left, (float) ((int) (baseline + ascent + 0.5f) + (lineHeight - height) / 2));
            checkDrawable.draw(canvas);
        }
        finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final int getLeadingMargin(final boolean b) {
        return this.theme.getBlockMargin();
    }

    public static final int[] CHECKED_STATE = new int[] { 16842912 };
    public static final int[] UNCHECKED_STATE = new int[0];
}
