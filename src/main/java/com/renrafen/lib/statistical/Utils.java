package com.renrafen.lib.statistical;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Conversions between the event parameter forms of the statistics sinks.
 */
public final class Utils {

    private Utils() {
    }

    /** A Bundle with every non-null key/value of map as a string; empty for a null map. */
    @NonNull
    public static Bundle map2Bundle(@Nullable Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
        }
        return bundle;
    }
}
