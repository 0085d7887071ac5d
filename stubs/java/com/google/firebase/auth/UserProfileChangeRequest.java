// Stand-in for Firebase Authentication's internal class UserProfileChangeRequest (its
// SafeParcelable constructor is hidden in the SDK, not served here): only the members the merged
// code in app/parcel2/TypedParcelCreator.kt uses.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class UserProfileChangeRequest {

    @Nullable
    private final String displayName;
    @Nullable
    private final String photoUri;
    private final boolean displayNameNull;
    private final boolean photoUriNull;

    public UserProfileChangeRequest(@Nullable String displayName, @Nullable String photoUri,
            boolean displayNameNull, boolean photoUriNull) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.displayNameNull = displayNameNull;
        this.photoUriNull = photoUriNull;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }
}
