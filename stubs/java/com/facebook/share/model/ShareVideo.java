// Stand-in for Facebook SDK's class ShareVideo (reached by the merged code through its parcel constructor, not served here): only the members the merged code in app/parcel/ParcelCreator.kt uses.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareVideo {
    /** Reads nothing: this stand-in writes no state of its own into a parcel. */
    public ShareVideo(Parcel parcel) {
    }
}
