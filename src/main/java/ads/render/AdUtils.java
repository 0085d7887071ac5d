package ads.render;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of native ad assets into the views of a native ad layout; missing views are skipped. */
public final class AdUtils {
    private AdUtils() {
    }

    /** Sets [text] into the view, clearing it first. */
    public static void setText(TextView view, String text) {
        ui.AdUtils.bindText(view, text);
    }

    /** Loads [url] into the view when it is an image view. */
    public static void bindImage(View view, String url) {
        if (view instanceof ImageView) {
            ui.AdUtils.bindImage((ImageView) view, url);
        }
    }

    /**
     * Loads [url] into the view: an image view directly; a container (a native ad's media
     * container) through its first image view child, added to fill the container when it has none.
     */
    public static void loadImage(View view, String url) {
        if (view instanceof ImageView) {
            bindImage(view, url);
            return;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) view;
        ImageView image = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof ImageView) {
                image = (ImageView) container.getChildAt(i);
                break;
            }
        }
        if (image == null) {
            image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        bindImage(image, url);
    }
}
