// Stand-in for Firebase's class JsonValueObjectEncoderContext (firebase-encoders-json, not served
// here): only the members the merged code in app/core/MultiRoleHolder.kt uses (constructor, add,
// close, jsonWriter), plus the encoder-context methods the registered encoders call back: writes an
// object as JSON through the encoders registered for its types.
package com.google.firebase.encoders.json;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public final class JsonValueObjectEncoderContext implements ObjectEncoderContext, ValueEncoderContext {

    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    @Nullable
    private final ObjectEncoder<Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueObjectEncoderContext(@NonNull Writer writer,
            @NonNull Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            @NonNull Map<Class<?>, ValueEncoder<?>> valueEncoders,
            @Nullable ObjectEncoder<Object> fallbackEncoder,
            boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes [o] as one JSON value: null, a plain value, an array, a map or an encoded object. */
    @SuppressWarnings("unchecked")
    @NonNull
    public JsonValueObjectEncoderContext add(@Nullable Object o) throws IOException {
        if (o == null) {
            jsonWriter.nullValue();
        } else if (o instanceof Number) {
            jsonWriter.value((Number) o);
        } else if (o instanceof Boolean) {
            jsonWriter.value((Boolean) o);
        } else if (o instanceof String) {
            jsonWriter.value((String) o);
        } else if (o instanceof byte[]) {
            add((byte[]) o);
        } else if (o instanceof Object[] || o instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : o instanceof Collection ? (Collection<Object>) o : java.util.Arrays.asList((Object[]) o)) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (o instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) o).entrySet()) {
                // Any key goes through String.valueOf, so the key 1 becomes the name "1"; the
                // library accepts only String keys and throws an EncodingException for others.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(o.getClass());
            ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(o.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(o, this);
                jsonWriter.endObject();
            } else if (valueEncoder != null) {
                valueEncoder.encode(o, this);
            } else if (o instanceof Enum) {
                jsonWriter.value(((Enum<?>) o).name());
            } else if (o instanceof Date) {
                jsonWriter.value(((Date) o).getTime());
            } else if (fallbackEncoder != null) {
                jsonWriter.beginObject();
                fallbackEncoder.encode(o, this);
                jsonWriter.endObject();
            } else {
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            }
        }
        return this;
    }

    /** Ends the output: flushes what was written to the writer. */
    public void close() throws IOException {
        jsonWriter.flush();
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, @Nullable Object obj) throws IOException {
        if (obj == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(obj);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, double value) throws IOException {
        jsonWriter.name(name).value(value);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, int value) throws IOException {
        jsonWriter.name(name).value(value);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, long value) throws IOException {
        jsonWriter.name(name).value(value);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull String name, boolean value) throws IOException {
        jsonWriter.name(name).value(value);
        return this;
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object obj) throws IOException {
        return add(field.getName(), obj);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, float value) throws IOException {
        return add(field.getName(), (double) value);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, double value) throws IOException {
        return add(field.getName(), value);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, int value) throws IOException {
        return add(field.getName(), value);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException {
        return add(field.getName(), value);
    }

    @NonNull
    @Override
    public ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value) throws IOException {
        return add(field.getName(), value);
    }

    /** Writes the fields of [value] into the object being written, without an object of its own. */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public ObjectEncoderContext inline(@Nullable Object value) throws IOException {
        // Null is skipped here, while the library throws an EncodingException for null and for
        // other values that cannot be inlined, such as numbers and collections.
        if (value == null) {
            return this;
        }
        ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        encoder.encode(value, this);
        return this;
    }

    /** Not supported by JSON encoding. */
    @NonNull
    @Override
    public ObjectEncoderContext nested(@NonNull String name) throws IOException {
        // The library opens a nested object under the name and returns a child context for it;
        // this stub throws.
        throw new EncodingException("nested() is not supported by JSON encoding: " + name);
    }

    @NonNull
    @Override
    public ObjectEncoderContext nested(@NonNull FieldDescriptor field) throws IOException {
        return nested(field.getName());
    }

    @NonNull
    @Override
    public ValueEncoderContext add(@Nullable String value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(float value) throws IOException {
        jsonWriter.value((double) value);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(double value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(int value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(long value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    @NonNull
    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        jsonWriter.value(value);
        return this;
    }

    /** Bytes are written as a Base64 string. */
    @NonNull
    @Override
    public ValueEncoderContext add(@Nullable byte[] bytes) throws IOException {
        if (bytes == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        return this;
    }
}
