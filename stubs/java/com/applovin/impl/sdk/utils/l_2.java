// Stand-in for the AppLovin SDK's internal class l_2 (its image view helpers, obfuscated in the SDK, not served here): only the members the merged code in androidx/room/e_2.kt uses.
// It names the app-side com.applovin.impl.sdk.n_2.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.n_2;

/** Puts images into image views (posted to the main thread by the callers). */
public class l_2 {
    /** Shows bitmap in view. */
    public static void f(n_2 sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    /** Shows the image at source (a URI) in imageView. */
    public static void c(String source, n_2 sdk, ImageView imageView) {
        imageView.setImageURI(Uri.parse(source));
    }
}
