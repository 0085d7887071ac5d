/*
 * Mutable holder for a view together with its width, height and duration.
 */
package transition;

import android.view.View;

public final class ViewInfo {
  public long duration;
  public int height;
  public int width;
  public View view;
}
