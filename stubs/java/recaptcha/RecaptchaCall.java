// Stand-in for Firebase Auth's internal class RecaptchaCall (obfuscated in the SDK, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package recaptcha;

import com.google.android.gms.tasks.Task;

/** A backend call that needs a reCAPTCHA token: runWithToken starts it with the token. */
public interface RecaptchaCall {
    Task<?> runWithToken(String token);
}
