/*
 * Turns an object into JSON text. Each call to a builds a fresh JsonDataEncoderContext over a new
 * StringWriter, using the builder's current maps and flag, then encodes the object, flushes the
 * writer and returns the text.
 */
package app.json;

import java.io.IOException;
import java.io.StringWriter;

public final class JsonSerializer implements n8.a_2 {
    public final JsonEncoderBuilder encoderConfig;

    public JsonSerializer(JsonEncoderBuilder jsonEncoderBuilder) {
        this.encoderConfig = jsonEncoderBuilder;
    }

    /**
     * An IOException is dropped and the text written so far is returned; EncodingException is
     * unchecked and propagates to the caller.
     */
    public final String a(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderBuilder jsonEncoderBuilder = this.encoderConfig;
            JsonDataEncoderContext jsonDataEncoderContext = new JsonDataEncoderContext(stringWriter, jsonEncoderBuilder.objectEncoders, jsonEncoderBuilder.valueEncoders, jsonEncoderBuilder.fallbackEncoder, jsonEncoderBuilder.ignoreNullValues);
            jsonDataEncoderContext.encodeValue(obj);
            jsonDataEncoderContext.ensureOpen();
            jsonDataEncoderContext.writer.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }
}
