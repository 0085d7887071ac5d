// Stand-in for Facebook SDK's class ShareFeedContent (reached by the merged code through its parcel constructor, not served here): only the members the merged code in app/crop/work/ParcelCreator.kt uses.
package com.facebook.share.internal;

import android.os.Parcel;

public class ShareFeedContent {
    /** Reads nothing: this stand-in writes no state of its own into a parcel. */
    public ShareFeedContent(Parcel parcel) {
    }
}
