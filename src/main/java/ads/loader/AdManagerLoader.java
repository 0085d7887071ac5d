package ads.loader;

import android.view.View;

/**
 * The laid-out views of one native ad whose media is sized after layout (ViewLayoutListener kind
 * 2): the header above the media and the container that holds both. Once the media has its
 * height, the container is given the header's height plus the media's height and
 * {@link #containerView} is cleared, so the container is resized only once.
 */
public class AdManagerLoader {

    /** The container of header and media; null once it has been resized. */
    public View containerView;

    /** The header part of the ad (icon, title ...) above the media. */
    public View headerView;

    public AdManagerLoader(View containerView, View headerView) {
        this.containerView = containerView;
        this.headerView = headerView;
    }
}
