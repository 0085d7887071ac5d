// Stand-in for Facebook SDK's class ReferralClient (its members obfuscated in the merged SDK, not served here): only the members the merged code in com/facebook/referrals/ReferralFragment.kt uses.
package com.facebook.referrals;

import androidx.fragment.app.Fragment;

/**
 * The state of one referral dialog: a the fragment that opens it, b the package of the browser
 * that hosts the custom tab (null until found), c the challenge sent as "state" (null when none is
 * pending).
 */
public class ReferralClient {
    public final Fragment a;
    public String b;
    public String c;

    public ReferralClient(Fragment fragment) {
        this.a = fragment;
    }
}
