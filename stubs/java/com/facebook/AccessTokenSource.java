// Stand-in for Facebook SDK's class AccessTokenSource (not served here): only the members the merged code in app/ads3/RemoteConfigHelper.kt uses.
package com.facebook;

/** Where an access token came from (the merged code only passes it through). */
public enum AccessTokenSource {
}
