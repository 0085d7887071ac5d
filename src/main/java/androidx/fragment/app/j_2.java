package androidx.fragment.app;

import java.util.HashMap;

/**
 * Shared helper of the app: builds event parameter maps.
 */
public final class j_2 {

    private j_2() {
    }

    /** A new mutable map holding the single entry key -> value. */
    public static HashMap<String, Object> k(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
