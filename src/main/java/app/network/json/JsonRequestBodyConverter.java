/*
 * Serializes an object into an OkHttp JSON request body. The object is written through Gson's
 * JsonWriter into an in-memory Okio buffer as UTF-8, and the buffered bytes then become a
 * RequestBody labeled application/json.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import app.usage.SpeechListener;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

public final class JsonRequestBodyConverter implements SpeechListener {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object o) throws IOException {
        Buffer buffer = new Buffer();
        // The writer's charset matches the charset declared in JSON_MEDIA_TYPE, so the bytes agree
        // with the header.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, o);
        // Closing flushes the writer chain into the buffer; reading before this could miss text
        // still held in OutputStreamWriter.
        jsonWriter.close();
        // Reads every buffered byte at once, leaving the buffer empty.
        ByteString content = buffer.readByteString();
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
