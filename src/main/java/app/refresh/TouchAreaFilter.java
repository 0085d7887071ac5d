/*
 * A chain of touch checks: each call passes down next to the last link, and only that link asks
 * SmartUtil whether the view can refresh or load more at point. The enabled flag and point of
 * earlier links are never read.
 */
package app.refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class TouchAreaFilter {
    public boolean enabled = true;
    public PointF point;
    public TouchAreaFilter next;

    public final boolean isTouchInside(View view) {
        if (next != null) {
            return next.isTouchInside(view);
        }
        return SmartUtil.canRefresh(view, point);
    }

    public boolean isTouchValid(View view) {
        if (next != null) {
            return next.isTouchValid(view);
        }
        return SmartUtil.canLoadMore(view, point, enabled);
    }
}
