/*
 * Mutable holder of a layout resource id, six child view ids and an attribute map; the ViewBinder
 * constructor copies every one of these fields.
 */
package ads.style;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StyleBuilder {

    public final int resourceId;

    public Map attributes = Collections.emptyMap();

    public int titleViewId;

    public int subtitleViewId;

    public int actionViewId;

    public int iconViewId;

    public int dividerViewId;

    public int badgeViewId;

    public StyleBuilder(final int resourceId) {
        this.resourceId = resourceId;
        this.attributes = new HashMap();
    }
}
