package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Utility functions for applying theme overlays to Contexts.
 */
public abstract class ContextThemes {

  /**
   * Order matters: applyOverlay reads index 0 as android:theme and index 1 as the app theme
   * attribute.
   */
  public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};

  public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

  /**
   * Returns a new context wrapper with the theme in {@code attrs} applied to {@code context}.
   * Returns the original {@code context} if no overlay is specified or its theme res ID matches the
   * context.
   */
  public static Context applyOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray overlayArray =
        context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int themeOverlayResId = overlayArray.getResourceId(0, 0);
    overlayArray.recycle();
    boolean isContextWrapper = context instanceof ContextThemeWrapper;
    // Skips re-wrapping when the context already wraps this exact overlay, so nested views don't
    // stack identical wrappers.
    boolean isAlreadyOverlayed =
        isContextWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
    if (themeOverlayResId != 0 && !isAlreadyOverlayed) {
      // Try and apply the theme to a context wrapper. Do this before applying the style from the
      // theme attribute, so that the latter takes precedence over the theme overlay.
      ContextThemeWrapper overlayedContext = new ContextThemeWrapper(context, themeOverlayResId);

      // Apply the style from android:theme first.
      TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
      int androidThemeResId = ta.getResourceId(0, 0);
      int appThemeResId = ta.getResourceId(1, 0);
      ta.recycle();
      // android:theme wins when both theme attributes are set; the app attribute is used only as a
      // fallback.
      int styleId = androidThemeResId != 0 ? androidThemeResId : appThemeResId;

      if (styleId != 0) {
        // force=true so values from the view's theme replace any the overlay already set.
        overlayedContext.getTheme().applyStyle(styleId, true);
      }
      return overlayedContext;
    } else {
      return context;
    }
  }
}
