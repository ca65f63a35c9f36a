/*
 * Parses an HTTP response body into a value with a Gson adapter, reading the body's character
 * stream through a Gson JsonReader. It requires the whole document to be consumed and closes the
 * body whether parsing succeeds or fails.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import http.HttpResponseBody;

import java.io.IOException;

import rest.BodyConverter;

public final class GsonResponseBodyConverter<T> implements BodyConverter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object o) throws IOException {
        HttpResponseBody value = (HttpResponseBody) o;
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first value, e.g. {"a":1}{"b":2}, makes peek return
            // something other than END_DOCUMENT, so the parse fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs in finally so the body is released even when reading or the trailing check
            // throws.
            value.close();
        }
    }
}
