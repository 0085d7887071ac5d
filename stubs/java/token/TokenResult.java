// Stand-in for Firebase App Check's token result (AppCheckTokenResult in firebase-appcheck, not served here): only the members the merged code in app/wrapper/MultiAdapter.kt uses.
package token;

import com.google.firebase.FirebaseException;

/** A token, and the error that happened while getting it (then the token is a placeholder). */
public class TokenResult {
    private final String token;
    private final FirebaseException error;

    public TokenResult(String token, FirebaseException error) {
        this.token = token;
        this.error = error;
    }

    public String getToken() {
        return token;
    }

    public FirebaseException getError() {
        return error;
    }
}
