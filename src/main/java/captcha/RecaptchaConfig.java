package captcha;

/**
 * The reCAPTCHA configuration the reCAPTCHA activity holds while a verification runs
 * (app.shared.TaggedWrapper reads it when it adds the App Check token to the verification Uri).
 */
public class RecaptchaConfig {
}
