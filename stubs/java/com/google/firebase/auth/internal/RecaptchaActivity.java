// Stand-in for Firebase Auth's internal class RecaptchaActivity (not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.firebase.auth.internal;

import android.app.Activity;

import captcha.RecaptchaConfig;

/** The activity that runs a reCAPTCHA verification; c is the configuration of the running one. */
public class RecaptchaActivity extends Activity {
    public static RecaptchaConfig c;
}
