// Stand-in for Facebook SDK's class GraphRequest (not served here): only the members the merged code in app/crop/work/ParcelCreator.kt uses.
package com.facebook;

import android.os.Parcel;

public class GraphRequest {
    /** A parcelable resource sent with a request, together with its mime type. */
    public static class ParcelableResourceWithMimeType<T> {
        /** Reads nothing: this stand-in writes no state of its own into a parcel. */
        public ParcelableResourceWithMimeType(Parcel parcel) {
        }
    }
}
