// Stand-in for the reCAPTCHA Enterprise SDK's interface RecaptchaTasksClient (not served here): only the members the merged code in app/shared/TaggedWrapper.java uses.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

/** Requests a reCAPTCHA token for an action. */
public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
