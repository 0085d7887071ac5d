/*
 * Drives a FixBottomSheetBehavior's sheet through ViewDragHelper. It decides which view may be
 * captured and confines dragging to vertical movement between the expanded offset and either the
 * parent height (when hideable) or the collapsed offset. It forwards each new top to
 * dispatchOnSlide, and on release picks a target state and offset for startSettling. Every
 * decision reads the behavior's fields live, including its offsets, state, fitToContents and
 * hideable flags, so each drag follows the behavior's current settings.
 */
package sheet;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;

import mivatia.ai.ui.views.behavior.FixBottomSheetBehavior;

public final class SheetDragCallback extends ViewDragHelper.Callback {
    public final FixBottomSheetBehavior behavior;

    public SheetDragCallback(FixBottomSheetBehavior fixBottomSheetBehavior) {
        this.behavior = fixBottomSheetBehavior;
    }

    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        // Returning the current left keeps the sheet from moving sideways.
        return view.getLeft();
    }

    public final int clampViewPositionVertical(View view, int top, int dy) {
        FixBottomSheetBehavior fixBottomSheetBehavior = this.behavior;
        int minTop = fixBottomSheetBehavior.getExpandedOffset();
        int maxTop = fixBottomSheetBehavior.hideable ? fixBottomSheetBehavior.parentHeight : fixBottomSheetBehavior.collapsedOffset;
        // Example: expanded offset 100, collapsed 600, parent 1000, not hideable: a drag to 700
        // stops at 600 and a drag to 50 stops at 100; when hideable, the maximum becomes 1000.
        return MathUtils.clamp((int)top, (int)minTop, (int)maxTop);
    }

    public final int getViewVerticalDragRange(View view) {
        FixBottomSheetBehavior fixBottomSheetBehavior = this.behavior;
        // This uses the same maximum as the vertical clamp; ViewDragHelper needs a range above
        // zero to treat vertical movement on this view as a drag.
        if (fixBottomSheetBehavior.hideable) {
            return fixBottomSheetBehavior.parentHeight;
        }
        return fixBottomSheetBehavior.collapsedOffset;
    }

    public final void onViewDragStateChanged(int state) {
        // 1 is ViewDragHelper.STATE_DRAGGING; the behavior records state 1 only when draggable is
        // set.
        if (state == 1) {
            FixBottomSheetBehavior fixBottomSheetBehavior = this.behavior;
            if (fixBottomSheetBehavior.draggable) {
                fixBottomSheetBehavior.setStateInternal(1);
            }
        }
    }

    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        this.behavior.dispatchOnSlide(top);
    }

    public final void onViewReleased(View view, float xvel, float yvel) {
        // State 6 remains the result in branches that only pick an offset; every other branch
        // overrides it.
        int targetState = 6;
        FixBottomSheetBehavior fixBottomSheetBehavior = this.behavior;
        int targetTop;
        // Negative yvel is an upward fling, since screen y grows downward; upward flings take the
        // last two branches and everything else is handled here.
        if (!(yvel < 0.0f)) {
            if (fixBottomSheetBehavior.hideable && fixBottomSheetBehavior.shouldHide(yvel, view)) {
                // A fling that is mostly vertical and faster than 500 hides at once (parentHeight,
                // state 5); any other release hides only past the midpoint between the expanded
                // offset and the parent height. Example: expanded 100, parent 1000, midpoint 550:
                // top 600 hides, top 400 does not.
                if (!(Math.abs(xvel) < Math.abs(yvel)) || !(yvel > 500.0f)) {
                    int currentTop = view.getTop();
                    int parentHeight = fixBottomSheetBehavior.parentHeight;
                    if (!(currentTop > (fixBottomSheetBehavior.getExpandedOffset() + parentHeight) / 2)) {
                        // Not far enough to hide: the sheet settles at fitToContentsOffset, or
                        // otherwise at the nearer of the expanded and half-expanded offsets, with
                        // a tie going to half-expanded. Example: top 400, expanded 100, half 500
                        // gives half-expanded with state 6.
                        if (fixBottomSheetBehavior.fitToContents) {
                            targetTop = fixBottomSheetBehavior.fitToContentsOffset;
                            targetState = 3;
                        } else if (Math.abs(view.getTop() - fixBottomSheetBehavior.getExpandedOffset()) < Math.abs(view.getTop() - fixBottomSheetBehavior.halfExpandedOffset)) {
                            targetTop = fixBottomSheetBehavior.getExpandedOffset();
                            targetState = 3;
                        } else {
                            targetTop = fixBottomSheetBehavior.halfExpandedOffset;
                        }
                    } else {
                        targetTop = fixBottomSheetBehavior.parentHeight;
                        targetState = 5;
                    }
                } else {
                    targetTop = fixBottomSheetBehavior.parentHeight;
                    targetState = 5;
                }
            } else if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
                if (fixBottomSheetBehavior.fitToContents) {
                    targetTop = fixBottomSheetBehavior.collapsedOffset;
                    targetState = 4;
                } else {
                    int currentTop = view.getTop();
                    if (Math.abs(currentTop - fixBottomSheetBehavior.halfExpandedOffset) < Math.abs(currentTop - fixBottomSheetBehavior.collapsedOffset)) {
                        targetTop = fixBottomSheetBehavior.halfExpandedOffset;
                    } else {
                        targetTop = fixBottomSheetBehavior.collapsedOffset;
                        targetState = 4;
                    }
                }
            } else {
                // No vertical speed, or a mostly horizontal release: the sheet settles by position
                // alone.
                int currentTop = view.getTop();
                if (fixBottomSheetBehavior.fitToContents) {
                    // Ties go to collapsedOffset.
                    if (Math.abs(currentTop - fixBottomSheetBehavior.fitToContentsOffset) < Math.abs(currentTop - fixBottomSheetBehavior.collapsedOffset)) {
                        targetTop = fixBottomSheetBehavior.fitToContentsOffset;
                        targetState = 3;
                    } else {
                        targetTop = fixBottomSheetBehavior.collapsedOffset;
                        targetState = 4;
                    }
                } else {
                    int halfExpandedOffset = fixBottomSheetBehavior.halfExpandedOffset;
                    // Above the half-expanded offset, the raw top value is weighed against its
                    // distance to collapsedOffset. Example: half 500, collapsed 800: top 300 gives
                    // 300 < 500, so expanded (state 3); top 450 gives 450 vs 350, so
                    // half-expanded.
                    if (currentTop < halfExpandedOffset) {
                        if (currentTop < Math.abs(currentTop - fixBottomSheetBehavior.collapsedOffset)) {
                            targetTop = fixBottomSheetBehavior.getExpandedOffset();
                            targetState = 3;
                        } else {
                            targetTop = fixBottomSheetBehavior.halfExpandedOffset;
                        }
                    } else if (Math.abs(currentTop - halfExpandedOffset) < Math.abs(currentTop - fixBottomSheetBehavior.collapsedOffset)) {
                        targetTop = fixBottomSheetBehavior.halfExpandedOffset;
                    } else {
                        targetTop = fixBottomSheetBehavior.collapsedOffset;
                        targetState = 4;
                    }
                }
            }
        } else if (fixBottomSheetBehavior.fitToContents) {
            targetTop = fixBottomSheetBehavior.fitToContentsOffset;
            targetState = 3;
        } else {
            int currentTop = view.getTop();
            System.currentTimeMillis();
            targetTop = fixBottomSheetBehavior.halfExpandedOffset;
            if (currentTop <= targetTop) {
                targetTop = fixBottomSheetBehavior.getExpandedOffset();
                targetState = 3;
            }
        }
        fixBottomSheetBehavior.startSettling(view, targetState, targetTop, true);
    }

    public final boolean tryCaptureView(View view, int pointerId) {
        FixBottomSheetBehavior fixBottomSheetBehavior = this.behavior;
        int state = fixBottomSheetBehavior.state;
        // No capture while the behavior is in state 1 or while touchingScrollingChild is set.
        if (state == 1) {
            return false;
        } else if (fixBottomSheetBehavior.touchingScrollingChild) {
            return false;
        }
        // In state 3, if this pointer is the active one and the nested scrolling child can still
        // scroll toward its top (canScrollVertically(-1)), the child keeps the gesture instead of
        // the sheet.
        if (state == 3 && fixBottomSheetBehavior.activePointerId == pointerId) {
            Reference reference = fixBottomSheetBehavior.nestedScrollingChildRef;
            View scrollingChild = reference != null ? (View) reference.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference reference = fixBottomSheetBehavior.viewRef;
        // Only the view held in viewRef can be captured; a missing or cleared reference refuses
        // every view.
        return reference != null && reference.get() == view;
    }
}
