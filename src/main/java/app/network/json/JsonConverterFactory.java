/*
 * Builds the body converters from one shared Gson instance. Each call asks Gson for the
 * TypeAdapter of the requested type and wraps it: JsonRequestBodyConverter handles outgoing
 * bodies, and SwitchConverter handles incoming ones. Both wrappers receive the same Gson and
 * adapter pair, so serialization settings stay consistent in both directions.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.usage.ConverterFactory;
import app.usage.SpeechListener;

import converters.SwitchConverter;

/**
 * A {@link ConverterFactory} based on Gson for converting bodies to and from JSON.
 */
public final class JsonConverterFactory extends ConverterFactory {

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final SpeechListener requestBodyConverter(Type type) {
        // TypeToken keeps generic arguments, so a type such as List<Foo> gets an adapter that
        // builds Foo elements rather than raw maps.
        TypeToken<?> typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final SpeechListener responseBodyConverter(Type type, Annotation[] annotations) {
        TypeToken<?> typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new SwitchConverter(5, gson, adapter);
    }
}
