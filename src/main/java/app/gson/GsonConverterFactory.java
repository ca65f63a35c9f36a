/*
 * Builds Gson-backed body converters for a REST client: both factory methods look up a TypeAdapter
 * for the requested type from the shared Gson instance and pair it with that same Gson in a
 * response or request converter. The annotations and client arguments are not used.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import http.HttpResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rest.BodyConverter;
import rest.RestClient;

/**
 * Creates converters that read and write JSON bodies with {@link Gson}.
 */
public final class GsonConverterFactory extends BodyConverter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final BodyConverter<HttpResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                  RestClient retrofit) {
        // getAdapter throws IllegalArgumentException when Gson cannot build an adapter for the
        // type.
        TypeAdapter<?> adapter =
                gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type) {
        TypeAdapter<?> adapter =
                gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
