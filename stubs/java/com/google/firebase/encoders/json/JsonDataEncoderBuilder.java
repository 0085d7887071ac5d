// Stand-in for Firebase's class JsonDataEncoderBuilder (firebase-encoders-json, not served here): only
// the members the merged code in app/core/MultiRoleHolder.kt uses: the registered encoders and
// options that a JSON encoding is built from.
package com.google.firebase.encoders.json;

import androidx.annotation.Nullable;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.util.HashMap;
import java.util.Map;

public final class JsonDataEncoderBuilder {

    /** Encoders of object types, by the class they encode. */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    /** Encoders of single-value types, by the class they encode. */
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    /** Used for a type with no registered encoder; null: such a type cannot be encoded. */
    @Nullable
    public ObjectEncoder<Object> fallbackEncoder;
    /** Whether fields with a null value are left out. */
    public boolean ignoreNullValues;

    public JsonDataEncoderBuilder() {
    }
}
