/*
 * Serialises a value to a JSON request body: convert writes it with the Gson adapter through a
 * UTF-8 writer into an in-memory buffer, then wraps the buffer's bytes with the shared JSON
 * content type.
 */
package app.gson;

import bytes.BufferOutputStream;
import bytes.ByteSequence;
import bytes.DataBuffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import http.ContentType;
import http.HttpRequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import kotlin.text.Regex;

import rest.BodyConverter;

public final class GsonRequestBodyConverter<T> implements BodyConverter {
    public static final ContentType JSON_MEDIA_TYPE;

    public final TypeAdapter<T> adapter;
    public final Gson gson;

    static {
        Regex pattern = ContentType.TYPE_SUBTYPE;
        // Parsed once when the class loads and shared by all instances, so every body is labelled
        // as JSON in UTF-8.
        JSON_MEDIA_TYPE = ContentType.Companion.parse("application/json; charset=UTF-8");
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        DataBuffer buffer = new DataBuffer();
        // The UTF-8 writer matches the charset declared in JSON_MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the writer's pending characters into the buffer; reading the size before
        // this would miss data.
        jsonWriter.close();
        // Takes every buffered byte; writing {"a":1} gives 7 bytes.
        ByteSequence content = buffer.readByteString(buffer.size);
        return HttpRequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
