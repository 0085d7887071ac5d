// Stand-in for the Facebook SDK's class AccessTokenAppIdPair (facebook-core, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.facebook.appevents;

import java.util.Objects;

/** Key of a batch of app events: access token and application id (equal when both are equal). */
public class AccessTokenAppIdPair {
    private final String accessTokenString;
    private final String applicationId;

    public AccessTokenAppIdPair(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccessTokenAppIdPair)) return false;
        AccessTokenAppIdPair other = (AccessTokenAppIdPair) o;
        return Objects.equals(accessTokenString, other.accessTokenString) && Objects.equals(applicationId, other.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
