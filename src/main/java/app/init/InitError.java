package app.init;

/**
 * Why one ad platform's SDK failed to initialise: a code and a readable message.
 */
public final class InitError {
    /** The platform has no app key in the ad configuration, so its SDK is never started. */
    public static final InitError NO_APP_KEY = new InitError(-2, "no app key configured for the platform");

    public final int code;
    public final String message;

    public InitError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "InitError{code=" + code + ", message='" + message + "'}";
    }
}
