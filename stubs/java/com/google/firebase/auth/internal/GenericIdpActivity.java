// Stand-in for Firebase Auth's internal class GenericIdpActivity (firebase-auth, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package com.google.firebase.auth.internal;

import android.app.Activity;
import com.google.android.gms.common.logging.Logger;

/** Activity of the web sign-in flow; c is its logger. */
public class GenericIdpActivity extends Activity {
    public static final Logger c = new Logger("GenericIdpActivity", "");
}
