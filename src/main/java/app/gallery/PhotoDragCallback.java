/*
 * Drives vertical drag-to-dismiss on a photo container. While dragging, the content moves at half
 * the finger's speed, clamped to maxDragDistance. The content and the captured view shrink by up
 * to 20% and the drag progress goes to the container's listener. On release past releaseThreshold
 * the listener's dismiss animation runs; otherwise both views settle back to the origin.
 */
package app.gallery;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import mivatia.ai.ui.views.gallery.PhotoViewContainer;
import mivatia.ai.ui.views.gallery.preview.PhotoPreviewView;

public final class PhotoDragCallback extends ViewDragHelper.Callback {
    public final PhotoViewContainer container;

    public PhotoDragCallback(PhotoViewContainer photoViewContainer) {
        this.container = photoViewContainer;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int i, int i2) {
        // The new top is the content view's current top plus half the drag delta. For example, top
        // 100 and dy 60 give 130. The magnitude is then capped at maxDragDistance with its sign
        // kept, so top -190 and dy -40 give -210, which becomes -200 when the maximum is 200.
        int min = this.container.contentView.getTop() + (i2 / 2);
        if (min >= 0) {
            return Math.min(min, this.container.maxDragDistance);
        }
        return -Math.min(-min, this.container.maxDragDistance);
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        // Any positive range lets ViewDragHelper start vertical drags; the real limit comes from
        // clampViewPositionVertical.
        return 1;
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {
        super.onViewPositionChanged(view, i, i2, i3, i4);
        // When another child is captured, the content view is shifted by the same dy so both move
        // together.
        if (view != this.container.contentView) {
            this.container.contentView.offsetTopAndBottom(i4);
        }
        // Progress is |top| / maxDragDistance and the scale is 1 - 0.2 * progress. For example,
        // top 100 with a maximum of 200 gives progress 0.5 and scale 0.9; at full distance the
        // scale is 0.8.
        float abs = (Math.abs(i2) * 1.0f) / this.container.maxDragDistance;
        float f = 1.0f - (abs * 0.2f);
        this.container.contentView.setScaleX(f);
        this.container.contentView.setScaleY(f);
        view.setScaleX(f);
        view.setScaleY(f);
        OnDragChangeListener dragListener = this.container.dragListener;
        if (dragListener != null) {
            ((PhotoPreviewView) dragListener).updateDragProgress(abs);
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        super.onViewReleased(view, f, f2);
        // The absolute value makes dragging past the threshold in either direction dismiss the
        // popup.
        if (Math.abs(view.getTop()) > this.container.releaseThreshold) {
            OnDragChangeListener dragListener = this.container.dragListener;
            if (dragListener != null) {
                ((PhotoPreviewView) dragListener).doDismissAnimation();
                return;
            }
            return;
        }
        // Both views are sent back to (0, 0) because they may have moved separately.
        this.container.dragHelper.smoothSlideViewTo(this.container.contentView, 0, 0);
        this.container.dragHelper.smoothSlideViewTo(view, 0, 0);
        // This requests a redraw on the next animation frame, so the settle that was just started
        // can advance.
        ViewCompat.postInvalidateOnAnimation(this.container);
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        // Capture is refused while the container is locked, which PreviewRunnable sets while a
        // source-image transition runs.
        return !this.container.locked;
    }
}
