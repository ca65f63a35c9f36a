/*
 * Fallback encoder that always throws EncodingException naming the value's canonical class name.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;

public final class UnknownTypeEncoder implements n8.d_2 {
    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
