package com.lanbelor.ads.avazusdk.nativeads;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.logging.Level;

import landavik.click.SdkLogger;

/**
 * The {@code AspectRatioLayoutListener} class is an implementation of the
 * {@link ViewTreeObserver.OnGlobalLayoutListener} that adjusts the height of
 * an {@link ImageView} based on a fixed aspect ratio. It listens for layout changes
 * and modifies the height of the image view to keep a 1.91:1 ratio
 * relative to its width.
 *
 * <p>Usage:</p>
 * <pre>
 * {@code
 * imageView.getViewTreeObserver().addOnGlobalLayoutListener(
 * new AspectRatioLayoutListener(imageView));
 * }
 * </pre>
 */
public final class AspectRatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // ImageView that this listener will manage.
    public final ImageView imageView;

    /**
     * Constructs a new {@code AspectRatioLayoutListener} for the specified
     * {@link ImageView}.
     *
     * @param imageView the {@link ImageView} whose height will be adjusted based on its width.
     */
    public AspectRatioLayoutListener(ImageView imageView) {
        // Register this listener on the same view's tree observer, since onGlobalLayout removes
        // itself from that view's observer.
        this.imageView = imageView;
    }
    /**
     * Called when the global layout state or the visibility of views within the
     * view tree changes. This method adjusts the height of the {@link ImageView}
     * based on a predefined aspect ratio (1.91:1).
     *
     * <p>The method logs the width of the image view and adjusts its height accordingly.
     * Once the height is greater than 1, it removes itself as a listener to prevent further
     * layout adjustments.</p>
     */
    @Override
    public final void onGlobalLayout() {
        // Get the current layout parameters of the ImageView.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        // Retrieve the measured width of the ImageView.
        int width = imageView.getMeasuredWidth();

        // The width is read after measure, so it is 0 on passes where the view has not been
        // measured yet.
        SdkLogger.logger.log(Level.FINE, "change view size width:" + width, (Throwable) null);

        // Calculate the height based on a fixed aspect ratio (1.91:1).
        params.height = (int) (width / 1.91F);

        // Update the layout parameters with the new height.
        imageView.setLayoutParams(params);

        // Remove the listener once the height is greater than 1 to prevent further layout adjustments.
        if (params.height > 1) {
            // A width under 2 px gives a height of 0 or 1, so the listener stays attached and
            // tries again on the next layout pass; example: width 382 gives height 200 and the
            // listener is removed.
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
