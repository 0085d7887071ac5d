// Stand-in for the image cropper library's class CropImageOptions (Android-Image-Cropper, bundled under com.renrafen.crop.view, not served here): only the members the merged code in app/crop/work/ParcelCreator.kt uses.
package com.renrafen.crop.view;

import android.os.Parcel;

public class CropImageOptions {
    /** Reads nothing: this stand-in writes no state of its own into a parcel. */
    public CropImageOptions(Parcel parcel) {
    }
}
