package com.renrafen.lib.statistical.firebase.extra;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

/**
 * The fallback controller of {@code FirebaseEvent}: allows the names that Firebase Analytics
 * accepts (1 to 40 characters, a letter first, then letters, digits or '_', none of the reserved
 * prefixes). Apps override {@link #needSend(Context, String)} for their own rule.
 */
public class DefaultEventController implements EventController {

    private static final Pattern VALID_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    @Override
    public boolean needSend(@NonNull Context context, @NonNull String eventName) {
        if (!VALID_NAME.matcher(eventName).matches()) {
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (eventName.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }
}
