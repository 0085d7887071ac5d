// Stand-in for Play services ads' internal class zzr (the close button frame of an ad overlay, obfuscated in the SDK, not served here): only the members the merged code in app/animation/AnimatorCallback.kt uses.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/** A frame holding the overlay's close button a. */
public class zzr extends FrameLayout {
    public final ImageButton a;

    public zzr(Context context) {
        super(context);
        a = new ImageButton(context);
        addView(a);
    }
}
