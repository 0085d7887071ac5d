package ads.render;

import android.view.View;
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
}
