// Stand-in for Facebook SDK's class AccessToken (reached by the merged code through its parcel constructor, not served here): only the members the merged code in app/crop/work/ParcelCreator.kt, app/ads3/RemoteConfigHelper.kt and com/android/billingclient/api/h0_2.kt (the cached-token restore) uses.
package com.facebook;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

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

    /** The token the app is logged in with (set through the token manager, com.facebook.i_2). */
    private static volatile AccessToken current;

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    /** True while there is a current token that has not expired. */
    public static boolean isCurrentAccessTokenActive() {
        AccessToken token = current;
        return token != null && !token.isExpired();
    }

    public boolean isExpired() {
        return expires != null && new Date().after(expires);
    }

    /** The token as the SDK caches it (the same keys createFromJSONObject reads). */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("version", 1);
        json.put("token", token);
        json.put("expires_at", expires != null ? expires.getTime() : 0L);
        json.put("permissions", new JSONArray(permissions != null ? permissions : new ArrayList<String>()));
        json.put("declined_permissions", new JSONArray(declinedPermissions != null ? declinedPermissions : new ArrayList<String>()));
        json.put("expired_permissions", new JSONArray(expiredPermissions != null ? expiredPermissions : new ArrayList<String>()));
        json.put("last_refresh", lastRefresh != null ? lastRefresh.getTime() : 0L);
        if (source != null) {
            json.put("source", source.name());
        }
        json.put("application_id", applicationId);
        json.put("user_id", userId);
        json.put("data_access_expiration_time", dataAccessExpirationTime != null ? dataAccessExpirationTime.getTime() : 0L);
        if (graphDomain != null) {
            json.put("graph_domain", graphDomain);
        }
        return json;
    }

    /**
     * Reads a token written by toJSONObject. The source is not read back: this stand-in's
     * AccessTokenSource has no values to map a name to.
     */
    public static AccessToken createFromJSONObject(JSONObject json) throws JSONException {
        return new AccessToken(json.getString("token"), json.getString("application_id"), json.getString("user_id"),
                strings(json.optJSONArray("permissions")), strings(json.optJSONArray("declined_permissions")),
                strings(json.optJSONArray("expired_permissions")), null, new Date(json.getLong("expires_at")),
                new Date(json.getLong("last_refresh")), new Date(json.optLong("data_access_expiration_time", 0L)),
                json.optString("graph_domain", null));
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        }
        return list;
    }
}
