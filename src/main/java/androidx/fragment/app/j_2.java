package androidx.fragment.app;

import android.os.Bundle;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Objects;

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

    /** A new Bundle holding the single string entry key -> value. */
    public static Bundle c(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * BRV's type registration test: checks both receivers for null (named as in the caller) and
     * tells whether the model class is an interface, whose layouts go to the interface pool.
     */
    public static boolean A(Object adapter, String adapterName, Object view, String viewName, Class<?> model) {
        Objects.requireNonNull(adapter, adapterName);
        Objects.requireNonNull(view, viewName);
        return Modifier.isInterface(model.getModifiers());
    }

    /** Called by the merged code on a value right before it throws; it only checks the value. */
    public static void r(Object value) {
        Objects.requireNonNull(value);
    }
}
