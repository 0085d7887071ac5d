package ads.binding;

import android.util.SparseArray;
import android.view.View;

/**
 * The layout of an SDK native ad and the ids of its asset views (0: the layout has no such view).
 * {@link #bindViews(View)} looks the asset views up in an inflated ad view and keeps them by id.
 */
public final class ViewBinder {

    public final int layoutId;
    public int iconId;
    public int mainImageId;
    public int titleId;
    public int textId;
    public int callToActionId;
    public int adChoicesId;

    /** The asset views of the last bound ad view, by id. */
    public final SparseArray<View> views = new SparseArray<>();

    public ViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Looks the asset views up in {@code view}; a null view clears them. */
    public void bindViews(View view) {
        views.clear();
        if (view == null) {
            return;
        }
        int[] ids = {iconId, mainImageId, titleId, textId, callToActionId, adChoicesId};
        for (int id : ids) {
            if (id != 0) {
                View found = view.findViewById(id);
                if (found != null) {
                    views.put(id, found);
                }
            }
        }
    }
}
