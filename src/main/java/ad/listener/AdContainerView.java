/*
 * RelativeLayout that ParallelAdLoader creates once per loader and that its placeholder
 * controllers return as their view.
 */
package ad.listener;

import android.content.Context;
import android.widget.RelativeLayout;

public final class AdContainerView extends RelativeLayout {
  protected AdContainerView() {
    super(null);
  }

  public AdContainerView(Context context) {
    super(context);
  }
}
