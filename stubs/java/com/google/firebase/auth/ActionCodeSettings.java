// Stand-in for Firebase Authentication's internal class ActionCodeSettings (its SafeParcelable
// constructor is hidden in the SDK, not served here): only the members the merged code in
// app/parcel2/TypedParcelCreator.kt uses (the constructor with field ids 1 to 10 in order).
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class ActionCodeSettings {

    @Nullable
    private final String url;
    @Nullable
    private final String iOSBundle;
    @Nullable
    private final String iOSAppStoreId;
    @Nullable
    private final String androidPackageName;
    private final boolean androidInstallApp;
    @Nullable
    private final String androidMinimumVersion;
    private final boolean handleCodeInApp;
    @Nullable
    private final String locale;
    private final int requestType;
    @Nullable
    private final String dynamicLinkDomain;

    public ActionCodeSettings(@Nullable String url, @Nullable String iOSBundle, @Nullable String iOSAppStoreId,
            @Nullable String androidPackageName, boolean androidInstallApp, @Nullable String androidMinimumVersion,
            boolean handleCodeInApp, @Nullable String locale, int requestType, @Nullable String dynamicLinkDomain) {
        this.url = url;
        this.iOSBundle = iOSBundle;
        this.iOSAppStoreId = iOSAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
        this.locale = locale;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
