// Stand-in for the reCAPTCHA Enterprise SDK's class RecaptchaAction (not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.recaptcha;

/** The action a reCAPTCHA token is requested for. */
public final class RecaptchaAction {
    public final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }
}
