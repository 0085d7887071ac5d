// Stand-in for Facebook SDK's class CustomTabMainActivity (its members obfuscated in the merged SDK, not served here): only the members the merged code in com/facebook/referrals/ReferralFragment.kt uses.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opens a Facebook web dialog in a custom tab and returns the redirect address as the result.
 * Intent extras: c the dialog action, d its parameters (a Bundle), e the package of the browser
 * that hosts the tab; the result's extra f is the address the dialog redirected to.
 * No custom tab can be shown here: the activity ends at once with RESULT_CANCELED and no data.
 */
public class CustomTabMainActivity extends Activity {
    public static final String c = "CustomTabMainActivity.extra_action";
    public static final String d = "CustomTabMainActivity.extra_params";
    public static final String e = "CustomTabMainActivity.extra_chromePackage";
    public static final String f = "CustomTabMainActivity.extra_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
