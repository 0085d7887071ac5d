// Stand-in for Facebook SDK's class ShareStoryContent (reached by the merged code through its parcel constructor, not served here): only the members the merged code in app/parcel/ParcelCreator.kt uses.
package com.facebook.share.model;

import android.os.Parcel;

public class ShareStoryContent {
    /** Reads nothing: this stand-in writes no state of its own into a parcel. */
    public ShareStoryContent(Parcel parcel) {
    }
}
