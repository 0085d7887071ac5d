// Stand-in for Facebook SDK's class AccessToken (reached by the merged code through its parcel constructor, not served here): only the members the merged code in app/crop/work/ParcelCreator.kt and app/ads3/RemoteConfigHelper.kt uses.
package com.facebook;

import android.os.Parcel;

import java.util.Collection;
import java.util.Date;

public class AccessToken {
    /** Reads nothing: this stand-in writes no state of its own into a parcel. */
    public AccessToken(Parcel parcel) {
    }

    public String token;
    public String applicationId;
    public String userId;
    public Collection<String> permissions;
    public Collection<String> declinedPermissions;
    public Collection<String> expiredPermissions;
    public AccessTokenSource source;
    public Date expires;
    public Date lastRefresh;
    public Date dataAccessExpirationTime;
    public String graphDomain;

    /** A token as given: keeps every value. */
    public AccessToken(String accessToken, String applicationId, String userId, Collection<String> permissions,
            Collection<String> declinedPermissions, Collection<String> expiredPermissions, AccessTokenSource accessTokenSource,
            Date expirationTime, Date lastRefreshTime, Date dataAccessExpirationTime, String graphDomain) {
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
        this.source = accessTokenSource;
        this.expires = expirationTime;
        this.lastRefresh = lastRefreshTime;
        this.dataAccessExpirationTime = dataAccessExpirationTime;
        this.graphDomain = graphDomain;
    }
}
