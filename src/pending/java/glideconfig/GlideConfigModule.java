/*
 * Base for configuration modules: applyOptions changes nothing by default, and manifest parsing
 * stays enabled unless a subclass overrides it.
 */
package glideconfig;

import android.content.Context;

import app.shared.AdUtils;

import com.bumptech.glide.f_2;

public abstract class GlideConfigModule extends AdUtils {
    public void applyOptions(Context context, f_2 glideBuilder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
