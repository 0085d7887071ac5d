package appcheck;

import android.util.Base64;

import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An App Check token: the token string, when it was received and how long it lives (ms). A token
 * handed out after a failed refresh carries that failure in {@link #error} and a placeholder
 * token string.
 */
public class AppCheckToken {
    public final String token;
    public final long receivedAt;
    public final long expiresIn;
    public final FirebaseException error;

    public AppCheckToken(String token, long receivedAt, long expiresIn, FirebaseException error) {
        this.token = token;
        this.receivedAt = receivedAt;
        this.expiresIn = expiresIn;
        this.error = error;
    }

    public AppCheckToken(String token, long receivedAt, long expiresIn) {
        this(token, receivedAt, expiresIn, null);
    }

    /** Reads the JSON form {"token", "receivedAt", "expiresIn"}; bad JSON throws IllegalArgumentException. */
    public static AppCheckToken fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new AppCheckToken(object.getString("token"), object.getLong("receivedAt"),
                    object.getLong("expiresIn"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid App Check token JSON", e);
        }
    }

    /**
     * Builds a token from the raw JWT string: its "iat" and "exp" claims (seconds) give the receive
     * time and the lifetime. A token that is not a readable JWT throws IllegalArgumentException.
     */
    public static AppCheckToken fromRawToken(String rawToken) {
        String[] parts = rawToken.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("Not a JWT: " + rawToken);
        }
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
            JSONObject claims = new JSONObject(payload);
            long issuedAt = claims.getLong("iat");
            long expiresAt = claims.getLong("exp");
            return new AppCheckToken(rawToken, issuedAt * 1000L, (expiresAt - issuedAt) * 1000L);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException("Unreadable JWT claims", e);
        }
    }
}
