package jsonencoders;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.HashMap;
import java.util.Map;

import encoders.EncoderRegistry;

/** Collects the encoders of a JSON data encoder, one per registered type. */
public final class JsonEncoderBuilder implements EncoderRegistry {
    private final Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();

    @Override
    public <T> JsonEncoderBuilder registerEncoder(Class<T> type, ObjectEncoder<? super T> encoder) {
        encoders.put(type, encoder);
        return this;
    }

    /** The encoder registered for exactly this type, or null. */
    public ObjectEncoder<?> getEncoder(Class<?> type) {
        return encoders.get(type);
    }
}
