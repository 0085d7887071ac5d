package app.shared;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Bidder tokens sent along with the stored events: each bidder registers its latest token.
 */
public final class TokenProvider {
    private static final Map<String, String> TOKENS = new LinkedHashMap<>();

    private TokenProvider() {
    }

    /** Records the latest token of [bidder]; a null token removes it. */
    public static synchronized void putToken(String bidder, String token) {
        if (token == null) {
            TOKENS.remove(bidder);
        } else {
            TOKENS.put(bidder, token);
        }
    }

    /** All registered tokens as a JSON object, bidder name to token. */
    public static synchronized JSONObject getTokens() {
        return new JSONObject(TOKENS);
    }
}
